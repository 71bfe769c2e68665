/*
 * Robolectric tests of the guess panel on stage one, each on a freshly launched game: opening a
 * logo and the first-play course, typing, judging answers as wrong, similar or right with the
 * counts and rewards that follow, clearing all 32 logos, and the ways back out. Tests that need
 * the keyboard at once store isFirstPlay false before the launch. The helpers read private widgets
 * by field name through GameDriver.get, and answer clears the bar with cw, types the word, then
 * presses the check key.
 */
package com.org;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.org.comman.Setting;
import com.org.container.GuessPanel;
import com.org.domain.AnswerStateEnum;
import com.org.domain.History;
import com.org.domain.Item;
import com.org.screen.LogoListScreen;
import com.org.widget.LogoItem;
import com.org.widget.RewardBar;
import com.org.widget.key.BackKeyWidget;
import com.org.widget.key.CheckKeyWidget;
import com.org.widget.key.KeyWidget;
import com.org.widget.key.SpaceKeyWidget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GuessPanelTest {
	private static GuessPanel guess(GameDriver d) {
		return GameDriver.get(d.game.logoScreen, "guessPanel");
	}

	private static LogoItem tile(GameDriver d, int k) {
		List<LogoItem> items = GameDriver.get(d.game.logoScreen, "items");
		return items.get(k);
	}

	private static String text(GuessPanel gp) {
		// The typed answer: the text field of the panel's bar.
		return GameDriver.get(GameDriver.get(gp, "bar"), "text");
	}

	/** The keyboard key of a class, or the letter key for c. */
	private static Actor key(GuessPanel gp, Class<?> type, char c) {
		Group keyboard = GameDriver.get(gp, "keyboard");
		for (Actor a : keyboard.children) {
			// The class must match exactly, and the character is compared only for letter keys, so
			// c is ignored for other classes. equals(c) boxes c to a Character, which a char field
			// read through reflection also becomes.
			if (a.getClass() == type && (type != KeyWidget.class || GameDriver.get(a, "character").equals(c))) {
				return a;
			}
		}
		throw new AssertionError("no key " + type.getSimpleName() + " " + c);
	}

	private static void press(GameDriver d, Actor key) {
		d.tap(key);
		d.frames(1);
	}

	private static void type(GameDriver d, String word) {
		GuessPanel gp = guess(d);
		for (char c : word.toCharArray()) {
			// A space picks the space key and any other character its letter key, so a word may
			// hold only keyboard letters and spaces.
			press(d, c == ' ' ? key(gp, SpaceKeyWidget.class, c) : key(gp, KeyWidget.class, c));
		}
	}

	private static void answer(GameDriver d, String word) {
		GuessPanel gp = guess(d);
		press(d, GameDriver.get(gp, "cw"));
		type(d, word);
		press(d, key(gp, CheckKeyWidget.class, ' '));
	}

	/** The reward bar's current text and the ones queued behind it. */
	private static List<String> barTexts(GameDriver d) {
		RewardBar cbar = GameDriver.get(d.game.logoScreen, "cbar");
		// Copies the queued list so that adding to it leaves the bar untouched, then puts the
		// shown text first.
		List<String> texts = new ArrayList<String>(GameDriver.<List<String>>get(cbar, "task"));
		texts.add(0, GameDriver.<String>get(cbar, "text"));
		return texts;
	}

	@Test
	public void openingALogoShowsTheGuessPanelAndTappingTheCourseHidesItForGood() {
		GameDriver d = GameDriver.launch();
		GridTest.enterStageOne(d);
		GuessPanel gp = GridTest.openLogo(d, 0);
		assertTrue(gp.visible);
		assertSame(tile(d, 0), gp.getRecentItem());
		assertTrue(GameDriver.<Actor>get(gp, "keyboard").visible);
		Actor course = GameDriver.get(gp, "course");
		assertTrue(course.visible);
		assertFalse(GameDriver.<Actor>get(gp, "detail").visible);

		d.tap(course);
		d.frames(20);
		assertFalse(course.visible);
		assertTrue(GameDriver.<Actor>get(gp, "detail").visible);
		// Tapping the course clears isFirstPlay both in memory and in the saved settings file.
		assertFalse(Setting.isFirstPlay);
		assertFalse(GameDriver.prefs("fileName").getBoolean("isFirstPlay", true));

		d.key(KeyEvent.KEYCODE_BACK);
		d.frames(20);
		GridTest.openLogo(d, 1);
		assertSame(tile(d, 1), gp.getRecentItem());
		assertFalse(course.visible);
	}

	@Test
	public void lettersSpaceBackspaceClearAndAHeldLetterEditTheAnswer() {
		GameDriver.putPref("isFirstPlay", false);
		GameDriver d = GameDriver.launch();
		GridTest.enterStageOne(d);
		GuessPanel gp = GridTest.openLogo(d, 0);
		type(d, "ab c");
		assertEquals("ab c", text(gp));
		// Backspace drops the c from "ab c", leaving "ab ", and cw then empties the bar.
		press(d, key(gp, BackKeyWidget.class, ' '));
		assertEquals("ab ", text(gp));
		press(d, GameDriver.get(gp, "cw"));
		assertEquals("", text(gp));

		float[] q = GameDriver.centre(key(gp, KeyWidget.class, 'q'));
		// Holding q for 60 frames, 1.5 s of looper time at 25 ms each, repeats the letter; at
		// least six q's must result, and a failure shows the actual text.
		d.down(q[0], q[1]);
		d.frames(60);
		d.up(q[0], q[1]);
		d.frames(2);
		assertTrue(text(gp), text(gp).matches("q{6,}"));
	}

	@Test
	public void wrongAndSimilarAnswersCountAndShowThenARightOneIsRewarded() {
		GameDriver.putPref("isFirstPlay", false);
		GameDriver d = GameDriver.launch();
		GridTest.enterStageOne(d);
		GuessPanel gp = GridTest.openLogo(d, 1);
		Item item = tile(d, 1).getItem();
		Actor tip = GameDriver.get(gp, "tip");
		History h = LogoGame.save.getHistory();
		int stars = Setting.star_num;

		// xyz is wrong: the history and the item each count one wrong try, and the tip shows its
		// wrong image.
		answer(d, "xyz");
		assertEquals(1, h.getWrong());
		assertEquals(1, item.wrong, 0);
		assertEquals(AnswerStateEnum.wrong, item.lastAnswer);
		assertTrue(tip.visible);
		assertSame(GameDriver.get(tip, "wrong"), GameDriver.get(tip, "region"));

		answer(d, "drat");
		assertEquals(1, h.getSimilar());
		assertEquals(1, item.similar, 0);
		assertEquals(AnswerStateEnum.similar, item.lastAnswer);
		assertSame(GameDriver.get(tip, "similar"), GameDriver.get(tip, "region"));

		answer(d, "dratoo");
		assertTrue(item.answered);
		assertEquals(AnswerStateEnum.right, item.lastAnswer);
		assertSame(GameDriver.get(tip, "right"), GameDriver.get(tip, "region"));
		// 4 stars both here and in the frev case of the next test, which had a similar try but no
		// wrong one, so the wrong try took no star.
		assertEquals(4, item.star);
		assertEquals(stars + 4, Setting.star_num);
		assertEquals(1, h.getSolve());
		assertEquals(1, h.stagestate.solveNum[0]);
		assertEquals(1, d.game.logoScreen.recentStage.getAnsweredCount());
		assertTrue(barTexts(d).contains("Achievement: Hit 1 logo"));
		d.frames(50);
		Actor result = GameDriver.get(gp, "resultPanel");
		assertTrue(result.visible);
		// After 50 frames the result panel has slid to y 40 and the keyboard is hidden.
		assertEquals(40, result.y, 0.01f);
		assertFalse(GameDriver.<Actor>get(gp, "keyboard").visible);
	}

	@Test
	public void similarNeedsALongEnoughPrefixAndSimilarTriesAloneCostOneStar() {
		GameDriver.putPref("isFirstPlay", false);
		GameDriver d = GameDriver.launch();
		GridTest.enterStageOne(d);
		GridTest.openLogo(d, 1);
		Item word = tile(d, 1).getItem();
		// For logo 1, the three-letter prefix dra is wrong while drat was similar, and the longer
		// dratooox is wrong; dratoo o, with a space, is accepted.
		answer(d, "dra");
		assertEquals(AnswerStateEnum.wrong, word.lastAnswer);
		answer(d, "dratooox");
		assertEquals(AnswerStateEnum.wrong, word.lastAnswer);
		answer(d, "dratoo o");
		assertTrue(word.answered);

		d.key(KeyEvent.KEYCODE_BACK);
		GridTest.openLogo(d, 0);
		Item phrase = tile(d, 0).getItem();
		// For logo 0, fu is wrong and fum is similar.
		answer(d, "fu");
		assertEquals(AnswerStateEnum.wrong, phrase.lastAnswer);
		answer(d, "fum");
		assertEquals(AnswerStateEnum.similar, phrase.lastAnswer);

		d.key(KeyEvent.KEYCODE_BACK);
		GridTest.openLogo(d, 2);
		Item item = tile(d, 2).getItem();
		answer(d, "frev");
		answer(d, "frevys");
		assertEquals(1, item.similar, 0);
		assertEquals(4, item.star);
	}

	@Test
	public void answeringAllOfStageOneGivesHintsUnlocksLevelTwoAndCongratulates() {
		GameDriver.putPref("isFirstPlay", false);
		GameDriver d = GameDriver.launch();
		GridTest.enterStageOne(d);
		GuessPanel gp = GridTest.openLogo(d, 0);
		int hints = Setting.hint_num;
		int stars = Setting.star_num;
		Actor next = GameDriver.get(GameDriver.get(gp, "resultPanel"), "nextBtn");
		for (int k = 0; k < 32; k++) {
			assertSame(tile(d, k), gp.getRecentItem());
			answer(d, tile(d, k).getItem().getResults().get(0));
			assertTrue(tile(d, k).getItem().answered);
			// One hint per three solves, by integer division: k = 2 gives 3 / 3 = 1, and k = 31
			// gives 32 / 3 = 10.
			assertEquals(hints + (k + 1) / 3, Setting.hint_num);
			if (k == 2) {
				assertTrue(barTexts(d).contains("Get 1 hint, now you have " + (hints + 1) + " hints"));
			}
			if (k <= 11) {
				// The level 2 message appears with the twelfth solve, k = 11, and not before;
				// later solves are not checked for it.
				assertEquals(k == 11, barTexts(d).contains("New level 2 is unlocked!"));
			}
			// Only the last solve, k = 31, dims the background behind the congratulation bar.
			assertEquals(k == 31, gp.congratulationBar.dimBackground);
			if (k < 31) {
				d.frames(50);
				d.tap(next);
				d.frames(20);
			}
		}
		// Each of the 32 first-try answers gives 5 stars, 160 in all.
		assertEquals(32 * 5, Setting.star_num - stars);
		assertEquals(32, LogoGame.save.getHistory().getSolve());
		d.frames(20);
		assertTrue(gp.congratulationBar.visible);
	}

	@Test
	public void nextCloseBackButtonAndBackKeyLeaveTheGuessPanelAndBackClosesAShopFirst() {
		GameDriver.putPref("isFirstPlay", false);
		// No resolves left, so the answer button opens the resolve shop.
		GameDriver.putPref("resolve_num", 0);
		GameDriver d = GameDriver.launch();
		GridTest.enterStageOne(d);
		GuessPanel gp = GridTest.openLogo(d, 0);
		answer(d, tile(d, 0).getItem().getResults().get(0));
		d.frames(50);
		Group result = GameDriver.get(gp, "resultPanel");
		d.tap(GameDriver.<Actor>get(result, "nextBtn"));
		d.frames(20);
		assertSame(tile(d, 1), gp.getRecentItem());
		assertTrue(GameDriver.<Actor>get(gp, "keyboard").visible);

		d.tap(GameDriver.<Actor>get(gp, "resolveButton"));
		d.frames(20);
		assertTrue(LogoListScreen.shopPanel.visible);
		// The first back key closes only the shop; the second closes the panel and clears the
		// screen's recent item.
		d.key(KeyEvent.KEYCODE_BACK);
		assertFalse(LogoListScreen.shopPanel.visible);
		assertTrue(gp.visible);

		d.key(KeyEvent.KEYCODE_BACK);
		assertFalse(gp.visible);
		assertNull(GameDriver.get(d.game.logoScreen, "recentItem"));

		// An answered logo reopens on its result panel, whose close button hides the guess panel.
		GridTest.openLogo(d, 0);
		d.frames(20);
		assertTrue(result.visible);
		d.tap(GameDriver.<Actor>get(result, "closeBtn"));
		assertFalse(gp.visible);

		GridTest.openLogo(d, 2);
		assertTrue(gp.visible);
		d.tap(GameDriver.<Actor>get(gp, "backButton"));
		assertFalse(gp.visible);
		assertNull(GameDriver.get(d.game.logoScreen, "recentItem"));

		d.frames(20);
		// Back from the logo screen returns to the stage screen and saves the stage and history
		// files: 32 items under the key itemLenght as spelled, 1 in field 4 of the first item
		// string, one solve, and the first achievement under unlockName0.
		d.key(KeyEvent.KEYCODE_BACK);
		d.frames(20);
		assertSame(d.game.stageScreen, d.game.getScreen());
		assertEquals(32, GameDriver.prefs("stage1").getInt("itemLenght", -1));
		assertEquals("1", GameDriver.prefs("stage1").getString("itemStr0", "").split(",")[4]);
		assertEquals(1, GameDriver.prefs("history").getInt("solve", 0));
		assertEquals("Hit 1 logo", GameDriver.prefs("history").getString("unlockName0", null));
	}
}
