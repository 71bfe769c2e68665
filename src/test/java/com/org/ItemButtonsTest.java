/*
 * Drives the guess panel's hint, resolve and reveal buttons with taps and frame steps, then checks
 * the counts in Setting, the logo's item state and which shop opens. Each test first calls start,
 * which seeds the three counts as preferences, launches past the tutorial and opens the first logo
 * of stage 1. start also sets d and guess, which the button and assertShopOpen helpers use. Most
 * tests spend the last of an item and tap again to see its shop open. Others check that a shown
 * tip or an already used item costs nothing more.
 */
package com.org;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.org.comman.Setting;
import com.org.container.GuessPanel;
import com.org.container.HintPanel;
import com.org.container.ShopPanel;
import com.org.domain.Item;
import com.org.screen.LogoListScreen;
import com.org.widget.LogoDetail;
import com.org.widget.LogoItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


/** The hint, resolve and reveal buttons of the guess panel. */
@RunWith(RobolectricTestRunner.class)
public class ItemButtonsTest {
	/**
	 * Set by start; every helper below reads them, so start must run first in each test.
	 */
	private GameDriver d;
	private GuessPanel guess;

	/** Seeds the item counts, starts past the tutorial and opens the first logo of stage 1. */
	private Item start(int hints, int resolves, int recovers) {
		// The counts are written as preferences before launch, and isFirstPlay false skips the
		// tutorial.
		GameDriver.putPref("hint_num", hints);
		GameDriver.putPref("resolve_num", resolves);
		GameDriver.putPref("recover_num", recovers);
		GameDriver.putPref("isFirstPlay", false);
		d = GameDriver.launch();
		GridTest.enterStageOne(d);
		guess = GridTest.openLogo(d, 0);
		// The domain item behind the opened tile; the tests check its tipNo, answered and
		// showRecover fields.
		return guess.getRecentItem().getItem();
	}

	private Actor button(String name) {
		return GameDriver.get(guess, name);
	}

	private void assertShopOpen(String name) {
		// The shop is looked up by name on the logo screen and must be the same object as the
		// static LogoListScreen.shopPanel; each item kind has its own name.
		ShopPanel shop = GameDriver.get(d.game.logoScreen, name);
		assertSame(shop, LogoListScreen.shopPanel);
		assertTrue(shop.visible);
	}

	@Test
	public void getHintRevealsTheNextTipAndSpendsAHintThenOpensTheHintShop() {
		Item item = start(1, 5, 10);
		HintPanel hints = GameDriver.get(guess, "hintPanel");
		d.tap(button("hintButton"));
		// Twenty frames let the hint panel finish opening before its show button is tapped.
		d.frames(20);
		assertTrue(hints.visible);
		assertTrue(hints.showButton.visible);
		d.tap(hints.showButton);
		// With one hint, the first show tap reveals tip 1: tipNo becomes 1, the page lists only
		// the first tip, and hint_num drops from 1 to 0.
		assertEquals(1, item.tipNo);
		assertEquals(item.getTips().subList(0, 1), GameDriver.get(GameDriver.get(hints, "page"), "tips"));
		assertEquals(0, Setting.hint_num);
		d.tap(hints.showButton);
		d.frames(20);
		// With no hints left, the second tap reveals nothing, so tipNo stays 1, and the hint shop
		// opens instead.
		assertEquals(1, item.tipNo);
		assertShopOpen("shopPanel_hint");
		d.key(KeyEvent.KEYCODE_BACK);
		assertFalse(LogoListScreen.shopPanel.visible);
		// With zero hints, the hint button itself now goes straight to the shop.
		d.tap(button("hintButton"));
		d.frames(20);
		assertShopOpen("shopPanel_hint");
	}

	@Test
	public void resolveAnswersTheLogoAndSpendsAResolveThenOpensTheResolveShop() {
		Item item = start(30, 1, 10);
		// With one resolve, the tap answers the logo without any frames, shows the first result in
		// the bar and drops resolve_num from 1 to 0.
		d.tap(button("resolveButton"));
		assertTrue(item.answered);
		assertEquals(item.getResults().get(0), GameDriver.get(GameDriver.get(guess, "bar"), "text"));
		assertEquals(0, Setting.resolve_num);
		d.frames(20);
		// A second tap with none left opens the resolve shop, found under the name
		// shopPanel_resovle.
		d.tap(button("resolveButton"));
		d.frames(20);
		assertShopOpen("shopPanel_resovle");
	}

	@Test
	public void revealShowsTheFullLogoAndSpendsARecoverThenOpensTheRecoverShop() {
		Item item = start(30, 5, 1);
		LogoItem tile = guess.getRecentItem();
		d.tap(button("recoverButton"));
		// Thirty frames let the full picture move into place.
		d.frames(30);
		assertTrue(item.showRecover);
		LogoDetail shown = GameDriver.get(guess, "detail");
		// The detail now draws the tile's full picture, at x 120 within half a pixel.
		assertSame(tile.getPicAll(), GameDriver.get(shown, "region"));
		assertEquals(120, shown.x, 0.5f);
		assertEquals(0, Setting.recover_num);
		// Revealing the picture does not count as answering.
		assertFalse(item.answered);
		// With recover_num at 0, the next tap opens the restore shop.
		d.tap(button("recoverButton"));
		d.frames(20);
		assertShopOpen("shopPanel_restore");
	}

	@Test
	public void getHintWithEveryTipShownSpendsNothing() {
		Item item = start(30, 5, 10);
		HintPanel hints = GameDriver.get(guess, "hintPanel");
		d.tap(button("hintButton"));
		d.frames(20);
		int tips = item.getTips().size();
		// The loop taps tips + 1 times. For example, with 3 tips, 4 taps reveal all 3, the fourth
		// finds none, and hint_num ends at 30 - 3 = 27, not 26.
		for (int i = 0; i <= tips; i++) {
			d.tap(hints.showButton);
		}
		assertEquals(tips, item.tipNo);
		assertEquals(30 - tips, Setting.hint_num);
		// The page then lists every tip of the item.
		assertEquals(item.getTips(), GameDriver.get(GameDriver.get(hints, "page"), "tips"));
	}

	/**
	 * With the hint panel open, reveal and resolve close it first and spend in its completion; each is spent once per
	 * logo.
	 */
	@Test
	public void withTheHintPanelOpenRevealAndResolveCloseItAndSpendOnceEach() {
		Item item = start(30, 5, 10);
		HintPanel hints = GameDriver.get(guess, "hintPanel");
		LogoItem tile = guess.getRecentItem();
		d.tap(button("hintButton"));
		d.frames(20);
		// Tapping reveal while the hint panel is open closes the panel first; recover_num drops
		// from 10 to 9.
		d.tap(button("recoverButton"));
		d.frames(30);
		assertFalse(hints.visible);
		assertTrue(item.showRecover);
		assertEquals(9, Setting.recover_num);
		assertSame(tile.getPicAll(), GameDriver.get(GameDriver.get(guess, "detail"), "region"));
		// A repeat reveal on the same logo spends nothing, so the count stays 9.
		d.tap(button("recoverButton"));
		d.frames(10);
		assertEquals(9, Setting.recover_num);

		// The hint panel is reopened to check the same rule for resolve.
		d.tap(button("hintButton"));
		d.frames(20);
		assertTrue(hints.visible);
		d.tap(button("resolveButton"));
		d.frames(20);
		assertFalse(hints.visible);
		assertTrue(item.answered);
		assertEquals(item.getResults().get(0), GameDriver.get(GameDriver.get(guess, "bar"), "text"));
		assertEquals(4, Setting.resolve_num);
		// A repeat resolve spends nothing and, with 4 resolves still left, opens no shop.
		d.tap(button("resolveButton"));
		d.frames(10);
		assertEquals(4, Setting.resolve_num);
		assertFalse(LogoListScreen.shopPanel.visible);
	}
}
