/*
 * Exercises the three item shops inside stage 1 and the star shop on the stage screen.
 * startInStage seeds the stars and zero hints, resolves and recovers, so tapping any item button
 * opens its shop, and openShop waits for that. Buying spends stars, adds items and writes both
 * values to the fileName preferences. With too few stars the store dialog appears, and its Yes
 * scrolls the open shop; a drag over a good scrolls instead of buying. The star-shop test follows
 * a purchase through an activity result, where only RESULT_OK credits stars.
 */
package com.org;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;

import com.appstore.PurchaseActivity;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.example.logo_android096.MainActivity;
import com.org.comman.Setting;
import com.org.container.GuessPanel;
import com.org.container.ShopPanel;
import com.org.screen.LogoListScreen;
import com.org.screen.StageScreen;
import com.org.widget.GoodItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The star shop on the stage screen and the item shops in a stage, and buying from them. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {
	/**
	 * Set by startInStage, or by the star-shop test itself, before any helper runs.
	 */
	private GameDriver d;
	private GuessPanel guess;

	/** Starts with the given stars and no hints, resolves or recovers, past the tutorial, and opens the first logo. */
	private void startInStage(int stars) {
		GameDriver.putPref("star_num", stars);
		GameDriver.putPref("hint_num", 0);
		GameDriver.putPref("resolve_num", 0);
		GameDriver.putPref("recover_num", 0);
		GameDriver.putPref("isFirstPlay", false);
		d = GameDriver.launch();
		GridTest.enterStageOne(d);
		guess = GridTest.openLogo(d, 0);
	}

	/** Taps an item button with none left, which opens its shop; returns the shop once it has animated in. */
	private ShopPanel openShop(String button) {
		// With the count at zero, the button opens the shop instead of using an item.
		d.tap(GameDriver.<Actor>get(guess, button));
		d.frames(20);
		ShopPanel shop = LogoListScreen.shopPanel;
		assertTrue(shop.visible);
		// The first good must be showing, because the tests tap items.get(0).
		assertTrue(shop.items.get(0).visible);
		return shop;
	}

	private static float contentY(ShopPanel shop) {
		// The y of the scroll pane's content, which moves as the shop scrolls.
		return GameDriver.<Actor>get(shop.pane, "widget").y;
	}

	@Test
	public void buyingHintsResolvesAndRecoversWithStarsAddsThemTakesTheStarsAndStoresBoth() {
		startInStage(300);
		String[] buttons = { "hintButton", "resolveButton", "recoverButton" };
		for (String button : buttons) {
			// Buys the first good of each shop; BACK then closes the shop so the next button on
			// the guess panel can be reached.
			d.tap(openShop(button).items.get(0));
			d.key(KeyEvent.KEYCODE_BACK);
		}
		assertEquals(10, Setting.hint_num);
		assertEquals(1, Setting.resolve_num);
		assertEquals(5, Setting.recover_num);
		// The prices work out as follows: 10 hints cost 50, 1 resolve costs 100 and 5 recovers
		// cost 150, so 300 stars end at 0.
		assertEquals(300 - 50 - 100 - 150, Setting.star_num);
		// The preferences hold the new values too, so each purchase was stored and not only held
		// in Setting.
		assertEquals(10, GameDriver.prefs("fileName").getInt("hint_num", -1));
		assertEquals(1, GameDriver.prefs("fileName").getInt("resolve_num", -1));
		assertEquals(5, GameDriver.prefs("fileName").getInt("recover_num", -1));
		assertEquals(0, GameDriver.prefs("fileName").getInt("star_num", -1));
		// Every purchase was affordable, so the store dialog never appeared.
		assertFalse(MainActivity.storeDialog.isShowing());
	}

	@Test
	public void tooFewStarsShowsTheStoreDialogWhoseYesScrollsTheShopToTheStarGoods() {
		startInStage(40);
		ShopPanel shop = openShop("hintButton");
		// 40 stars are fewer than the 50 the first hint good costs, so the tap shows the dialog
		// and changes nothing, in Setting or in storage.
		d.tap(shop.items.get(0));
		assertTrue(MainActivity.storeDialog.isShowing());
		assertEquals(0, Setting.hint_num);
		assertEquals(40, Setting.star_num);
		assertEquals(0, GameDriver.prefs("fileName").getInt("hint_num", -1));
		((android.app.AlertDialog) MainActivity.storeDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// idle lets the dialog's click run; the 20 frames then let the scroll settle with the
		// content at y 15.
		d.idle(10);
		d.frames(20);
		assertFalse(MainActivity.storeDialog.isShowing());
		assertEquals(15, contentY(shop), 0.01f);
	}

	@Test
	public void aVerticalDragOverAGoodScrollsTheShopAndBuysNothing() {
		startInStage(300);
		ShopPanel shop = openShop("hintButton");
		float before = contentY(shop);
		float[] p = GameDriver.centre(shop.items.get(0));
		// The drag starts on the good's centre and moves 70 along y in 4 steps.
		d.drag(p[0], p[1], p[0], p[1] + 70, 4);
		d.frames(4);
		// The content follows the drag to within 1, and no hint is bought.
		assertEquals(before + 70, contentY(shop), 1);
		assertEquals(0, Setting.hint_num);
		assertEquals(300, Setting.star_num);
		assertFalse(MainActivity.storeDialog.isShowing());
	}

	@Test
	public void theStarShopsFiveDollarGoodStartsThePurchaseAndOnlyAPaidResultCreditsStars() {
		// startInStage is not used here, because this test stays on the stage screen, whose own
		// shop holds the star goods.
		GameDriver.putPref("star_num", 20);
		d = GameDriver.launch();
		d.tap(GameDriver.<Actor>get(d.game.stageScreen, "shop"));
		d.frames(20);
		ShopPanel shop = StageScreen.shopPanel;
		assertTrue(shop.visible);
		GoodItem good = null;
		for (GoodItem g : shop.items) {
			// Picks the good whose id is 499, the same number the purchase intent is expected to
			// carry.
			if (g.getGood().getId().equals("499")) good = g;
		}
		assertTrue(good.visible);
		d.tap(good);

		// The tap starts an activity for a result; its intent names PurchaseActivity and carries
		// 499 as the product id.
		ShadowActivity.IntentForResult started = shadowOf(d.activity).getNextStartedActivityForResult();
		assertNotNull(started);
		assertEquals(PurchaseActivity.class.getName(), started.intent.getComponent().getClassName());
		assertEquals(499, started.intent.getIntExtra(PurchaseActivity.EXTRA_PRODUCT_ID, -1));

		// The stand-in purchase screen answers unpaid: nothing is credited.
		Activity purchase = Robolectric.buildActivity(PurchaseActivity.class, started.intent).setup().get();
		// Built with the same intent, the purchase activity finishes at once with RESULT_CANCELED.
		assertTrue(purchase.isFinishing());
		ShadowActivity sp = shadowOf(purchase);
		assertEquals(Activity.RESULT_CANCELED, sp.getResultCode());
		// Feeding the cancelled result back credits nothing: stars stay at 20 in Setting and in
		// the preferences.
		shadowOf(d.activity).receiveResult(started.intent, sp.getResultCode(), sp.getResultIntent());
		d.frames(2);
		assertEquals(20, Setting.star_num);
		assertEquals(20, GameDriver.prefs("fileName").getInt("star_num", -1));

		// A paid answer credits the good's 1250 stars and stores them.
		shadowOf(d.activity).receiveResult(started.intent, Activity.RESULT_OK, new Intent());
		// Two frames let the game apply the paid result: 20 + 1250 = 1270.
		d.frames(2);
		assertEquals(1270, Setting.star_num);
		assertEquals(1270, GameDriver.prefs("fileName").getInt("star_num", -1));
	}
}
