/*
 * Drives the stage screen through swipes, taps, keys and dialogs, and checks the carousel, the
 * locking rules, the menus, the panels, the exit dialog and the bottom ad view. Static helpers
 * give cards numbered from 1, a left swipe, a tap followed by 20 frames, and a trip into stage 1
 * and back. That trip matters because lock states and card texts refresh only when the stage
 * screen is entered again. Progress is changed directly through the History from LogoGame.save,
 * then read back through card texts, panels and Setting.
 */
package com.org;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.doodlemobile.gamecenter.moregames.MoreGamesActivity;
import com.example.logo_android096.MainActivity;
import com.org.comman.Resource;
import com.org.comman.Setting;
import com.org.container.AchievementPanel;
import com.org.container.StatePanel;
import com.org.domain.History;
import com.org.domain.achievement.Achievement;
import com.org.screen.StageScreen;
import com.org.widget.AchievementTip;
import com.org.widget.SettingButton;
import com.org.widget.StageSelector;
import com.org.widget.StatButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The stage screen: carousel, locked cards, the bottom buttons and their menus and panels, exit, ads. */
@RunWith(RobolectricTestRunner.class)
public class StageScreenTest {
	static StageSelector card(GameDriver d, int n) {
		// Cards are numbered from 1, so card 1 is index 0 of the stages list.
		List<StageSelector> cards = GameDriver.get(d.game.stageScreen, "stages");
		return cards.get(n - 1);
	}

	/** A swipe from the centre card to the left, then frames until the carousel rests. */
	static void swipeLeft(GameDriver d) {
		// Drags from x 300 to x 100 at y 465 in 4 steps; 40 frames let the carousel come to rest.
		d.drag(300, 465, 100, 465, 4);
		d.frames(40);
	}

	/** A tap, then frames until menus and panels have finished animating. */
	static void tapFrames(GameDriver d, Actor a) {
		d.tap(a);
		d.frames(20);
	}

	static void enterStageOne(GameDriver d) {
		d.tap(card(d, 1));
		// Sixty frames let the stage open; the check fails if the logo screen is not current.
		d.frames(60);
		assertSame(d.game.logoScreen, d.game.getScreen());
	}

	/** Enters the centred stage 1 and comes back with BACK, which runs goIn (and updateText). */
	static void backFromStageOne(GameDriver d) {
		enterStageOne(d);
		// BACK returns to the stage screen, and 20 frames finish the move.
		d.key(KeyEvent.KEYCODE_BACK);
		d.frames(20);
	}

	static History history() {
		return LogoGame.save.getHistory();
	}

	@Test
	public void swipeBringsTheNextStageToTheCentreEvenWhenLocked() {
		GameDriver d = GameDriver.launch();
		swipeLeft(d);
		assertFalse(d.game.stageScreen.back);
		// The centred card sits at x 112, and lastStageNo follows the centred card whether it is
		// locked or not.
		assertEquals(112, card(d, 2).x, 0.01f);
		assertEquals(2, Setting.lastStageNo);
		// A right swipe brings card 1 back to x 112.
		d.drag(100, 465, 300, 465, 4);
		d.frames(40);
		assertEquals(112, card(d, 1).x, 0.01f);
		assertEquals(1, Setting.lastStageNo);
	}

	@Test
	public void tapOnLockedCardShakesItAndSolvedLogosUnlockItOnReturn() {
		GameDriver d = GameDriver.launch();
		swipeLeft(d);
		StageSelector two = card(d, 2);
		// Tapping a locked card starts its shake and sets isSelectorLocking.
		d.tap(two);
		assertTrue(two.isLockAnim());
		assertTrue(d.game.stageScreen.isSelectorLocking);
		// After 40 frames the shake has ended, the card is back at its initX, and the game is
		// still on the stage screen.
		d.frames(40);
		assertFalse(two.isLockAnim());
		assertEquals(two.initX, two.x, 0.01f);
		assertSame(d.game.stageScreen, d.game.getScreen());
		assertFalse(history().getStage_lockState(2));

		// Solved logos reach the first threshold; the card unlocks only when the stage screen is entered again.
		history().setSolve(Setting.unLockNum[0]);
		// Swiping back to card 1 lets stage 1 be entered and left.
		d.drag(100, 465, 300, 465, 4);
		d.frames(40);
		backFromStageOne(d);
		assertSame(d.game.stageScreen, d.game.getScreen());
		assertTrue(history().getStage_lockState(2));
		// An open card shows solved out of total, 0/48 here; a locked card shows how many more
		// logos must be solved, 18 for stage 3.
		assertEquals("0/48", GameDriver.get(two, "text"));
		assertFalse(history().getStage_lockState(3));
		assertEquals("18 to unlock", GameDriver.get(card(d, 3), "text"));
	}

	@Test
	public void rateOpensTheMarketAndRewardsOnlyTheFirstTime() {
		GameDriver d = GameDriver.launch();
		StageScreen s = d.game.stageScreen;
		// The count is read before rating, because the reward is checked against it.
		int hints = Setting.hint_num;
		d.tap((Actor) GameDriver.get(s, "rate"));
		d.idle(10);
		Intent i = shadowOf(d.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, i.getAction());
		assertEquals("market://details?id=com.solrinor.logoquiz", i.getDataString());
		// The first rate adds 10 hints and sets isRate.
		assertEquals(hints + 10, Setting.hint_num);
		assertTrue(Setting.isRate);
		d.frames(20);
		// The second tap still opens the market page but adds no hints, so the count stays at
		// hints + 10.
		d.tap((Actor) GameDriver.get(s, "rate"));
		d.idle(10);
		assertEquals("market://details?id=com.solrinor.logoquiz", shadowOf(d.activity).getNextStartedActivity().getDataString());
		assertEquals(hints + 10, Setting.hint_num);
	}

	@Test
	public void moreGamesStartsMoreGamesActivity() {
		GameDriver d = GameDriver.launch();
		d.tap((Actor) GameDriver.get(d.game.stageScreen, "moregame"));
		d.idle(10);
		Intent i = shadowOf(d.activity).getNextStartedActivity();
		assertEquals(MoreGamesActivity.class.getName(), i.getComponent().getClassName());
	}

	@Test
	public void settingOpensAndClosesItsMenuAndSoundToggles() {
		GameDriver d = GameDriver.launch();
		SettingButton setting = d.game.stageScreen.setting;
		tapFrames(d, setting);
		assertTrue(setting.sound.visible && setting.reset.visible && setting.help.visible);
		boolean on = Setting.isSoundOn;
		// Sound flips on each tap, so two taps restore the starting value.
		tapFrames(d, setting.sound);
		assertEquals(!on, Setting.isSoundOn);
		tapFrames(d, setting.sound);
		assertEquals(on, Setting.isSoundOn);
		// Tapping the setting button again closes its menu.
		tapFrames(d, setting);
		assertFalse(setting.sound.visible || setting.reset.visible || setting.help.visible);
	}

	@Test
	public void helpOpensTheHelpPanelAndItsCloseButtonClosesIt() {
		GameDriver d = GameDriver.launch();
		StageScreen s = d.game.stageScreen;
		tapFrames(d, s.setting);
		tapFrames(d, s.setting.help);
		assertTrue(s.helpPanel.visible);
		// Opening help also closes the setting menu.
		assertFalse(s.setting.help.visible);
		tapFrames(d, s.helpPanel.backButton);
		assertFalse(s.helpPanel.visible);
	}

	@Test
	public void resetYesClearsProgressBackToStageOne() {
		GameDriver d = GameDriver.launch();
		// 20 solved logos unlock stage 2, but only after a trip into stage 1 and back.
		history().setSolve(20);
		backFromStageOne(d);
		assertTrue(history().getStage_lockState(2));
		// Reset is started with card 2 centred, to check that it recentres card 1.
		swipeLeft(d);
		tapFrames(d, d.game.stageScreen.setting);
		tapFrames(d, d.game.stageScreen.setting.reset);
		AlertDialog dlg = (AlertDialog) MainActivity.resetDialog;
		assertTrue(dlg.isShowing());
		// Yes clears the history: solve goes to 0, stage 2 locks again, lastStageNo returns to 1
		// and card 1 is centred at x 112.
		dlg.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		d.idle(10);
		assertFalse(dlg.isShowing());
		assertEquals(0, history().getSolve());
		assertFalse(history().getStage_lockState(2));
		assertEquals(1, Setting.lastStageNo);
		assertEquals(112, card(d, 1).x, 0.01f);
		// With 0 solved, card 2 reads 12 to unlock and has its lock again.
		assertEquals("12 to unlock", GameDriver.get(card(d, 2), "text"));
		assertNotNull(GameDriver.get(card(d, 2), "lock"));
	}

	@Test
	public void statsOpensAndClosesItsMenuAndStatisticsShowsTheCounts() {
		GameDriver d = GameDriver.launch();
		StatButton stats = d.game.stageScreen.stats;
		tapFrames(d, stats);
		assertTrue(stats.achi.visible && stats.stat.visible);
		// Once the menu is open, its items have these sizes: achi is 92 wide and stat is 93 high.
		assertEquals(92, stats.achi.width, 0.01f);
		assertEquals(93, stats.stat.height, 0.01f);
		tapFrames(d, stats);
		assertFalse(stats.achi.visible || stats.stat.visible);
		history().setSolve(3);
		history().setTried(7);
		// Five hints are taken from Setting so the panel's hint entries change.
		Setting.hint_num -= 5;
		tapFrames(d, stats);
		tapFrames(d, stats.stat);
		StatePanel panel = GameDriver.get(d.game.stageScreen, "statePanel");
		assertTrue(panel.visible);
		// Entries by index: entry 12 shows solved as 3/992 and entry 10 shows tried as 7; after 5
		// hints were taken away, entry 5 shows 25/30 and entry 4 shows 5/30.
		assertEquals("3/992", GameDriver.get(panel.tips.get(12), "value"));
		assertEquals("7", GameDriver.get(panel.tips.get(10), "value"));
		assertEquals("25/30", GameDriver.get(panel.tips.get(5), "value"));
		assertEquals("5/30", GameDriver.get(panel.tips.get(4), "value"));
		tapFrames(d, panel.backButton);
		assertFalse(panel.visible);
	}

	@Test
	public void achievementsListUnlockedEntriesBeforeLockedOnes() {
		GameDriver d = GameDriver.launch();
		// The game's own rule moves "Do 10 perfect" (late in the list) to the unlocked achievements.
		history().setPerfect(10);
		history().triggerAch(null, new int[] { History.getPerfect });
		StatButton stats = d.game.stageScreen.stats;
		tapFrames(d, stats);
		tapFrames(d, stats.achi);
		AchievementPanel panel = GameDriver.get(d.game.stageScreen, "achievementPanel");
		assertTrue(panel.visible);
		// The list puts unlocked entries first: Do 10 perfect, then the locked Hit 1 logo.
		Achievement first = GameDriver.get(panel.list.get(0), "ac");
		Achievement second = GameDriver.get(panel.list.get(1), "ac");
		assertEquals("Do 10 perfect", first.getName());
		assertTrue(first.isUnlock());
		assertEquals("Hit 1 logo", second.getName());
		assertFalse(second.isUnlock());
		// Drawn at half width and half faded: words keep a 10 * 0.5 gap and take the tip's alpha.
		DrawTest.RecordingFont font = new DrawTest.RecordingFont();
		// The recording font replaces the achievement font, so the x positions and alphas from the
		// draw can be read back.
		Resource.achivementFont = font;
		AchievementTip tip = panel.list.get(1);
		tip.width = 190;
		tip.color.a = 0.5f;
		// Drawing with parent alpha 1 means the recorded alpha comes from the tip's own 0.5.
		tip.draw(new SpriteBatch(), 1);
		// The scale is set only after the draw, so that getBounds measures Hit at the half scale
		// the draw used.
		font.setScale(0.5f);
		assertEquals(font.getBounds("Hit").width + 5, font.xs.get(1) - font.xs.get(0), 0.01f);
		assertEquals(0.5f, font.alphas.get(0), 0.01f);
		tapFrames(d, panel.backButton);
		assertFalse(panel.visible);
	}

	@Test
	public void backWithNoPanelOpenAsksToExitAndNoKeepsPlaying() {
		GameDriver d = GameDriver.launch();
		StatButton stats = d.game.stageScreen.stats;
		tapFrames(d, stats);
		tapFrames(d, stats.stat);
		// The first BACK closes the open statistics panel and shows no dialog.
		d.key(KeyEvent.KEYCODE_BACK);
		assertFalse(((Window) GameDriver.get(d.game.stageScreen, "statePanel")).visible);
		assertFalse(MainActivity.exitDialog.isShowing());
		// With nothing open, BACK shows the exit dialog; No dismisses it, and play goes on on the
		// stage screen.
		d.key(KeyEvent.KEYCODE_BACK);
		AlertDialog dlg = (AlertDialog) MainActivity.exitDialog;
		assertTrue(dlg.isShowing());
		dlg.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		d.idle(10);
		assertFalse(dlg.isShowing());
		assertFalse(d.activity.isFinishing());
		assertSame(d.game.stageScreen, d.game.getScreen());
	}

	@Test
	public void adsShowOnTheStageScreenAndHideInsideAStage() {
		GameDriver d = GameDriver.launch();
		assertEquals(View.VISIBLE, d.activity.bottomFeatureView.getVisibility());
		enterStageOne(d);
		// Inside a stage the bottom ad view is hidden, and BACK shows it again.
		assertEquals(View.INVISIBLE, d.activity.bottomFeatureView.getVisibility());
		d.key(KeyEvent.KEYCODE_BACK);
		assertEquals(View.VISIBLE, d.activity.bottomFeatureView.getVisibility());
	}

	@Test
	public void adsNeverShowWhenBilled() {
		// With isBill set before launch, the ad view stays hidden on the stage screen, including
		// after a trip into a stage.
		GameDriver.putPref("isBill", true);
		GameDriver d = GameDriver.launch();
		assertEquals(View.INVISIBLE, d.activity.bottomFeatureView.getVisibility());
		backFromStageOne(d);
		assertSame(d.game.stageScreen, d.game.getScreen());
		assertEquals(View.INVISIBLE, d.activity.bottomFeatureView.getVisibility());
	}
}
