/*
 * Writes a History through Save, reads it back with a new Save on the same activity, then clears
 * it and reads it again. The test sets every counter, one lock and two per-stage solve counts,
 * triggers the achievements for solved logos and saves, so a fresh Save must load equal values.
 * The achievement counts show that unlocking moves an entry from one list to the other: 29 locked
 * and 2 unlocked after the trigger, then 31 and 0 after clearing.
 */
package com.org;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.org.domain.History;
import com.org.domain.Save;
import com.org.domain.achievement.Achievement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SaveTest {
	@Test
	public void historyRoundTripsThroughStorageAndClearsToDefaults() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		Save save = new Save(activity);
		LogoGame.save = save;
		History h = save.getHistory();
		h.set_UnLockedLevelNum(3);
		h.setSolve(40);
		h.setPerfect(5);
		h.setTried(50);
		h.setWrong(7);
		h.setSimilar(2);
		h.setStage_lockState(2, true);
		h.stagestate.solveNum[0] = 32;
		h.stagestate.solveNum[1] = 8;
		// solve 40 unlocks "Hit 1 logo" and "Hit 10 questions"
		assertEquals(2, h.triggerAch(null, new int[] { History.getRight }).size());
		// Saving happens only here, so the reload below sees the state after the trigger.
		save.saveHistoryInf();

		History back = new Save(activity).getHistory();
		assertEquals(3, back.get_UnLockedLevelNum());
		assertEquals(40, back.getSolve());
		assertEquals(5, back.getPerfect());
		assertEquals(50, back.getTried());
		assertEquals(7, back.getWrong());
		assertEquals(2, back.getSimilar());
		assertArrayEquals(h.stagestate.lockState, back.stagestate.lockState);
		assertArrayEquals(h.stagestate.solveNum, back.stagestate.solveNum);
		assertEquals(29, back.getAchievetments().size());
		assertEquals(2, back.getUnlockAchievements().size());
		for (Achievement a : back.getUnlockAchievements()) {
			assertTrue(a.getName(), a.isUnlock() && a.getName().startsWith("Hit 1"));
		}

		save.clearHistoryInf();
		// A new Save reads storage again, so fresh shows what clearHistoryInf stored.
		History fresh = new Save(activity).getHistory();
		History defaults = new History();
		// defaults supplies the lock array that a new History has after init_StageState, to
		// compare with the cleared one.
		defaults.init_StageState();
		assertEquals(1, fresh.get_UnLockedLevelNum());
		assertEquals(0, fresh.getSolve() + fresh.getPerfect() + fresh.getTried() + fresh.getWrong() + fresh.getSimilar());
		assertArrayEquals(defaults.stagestate.lockState, fresh.stagestate.lockState);
		assertEquals(0, fresh.stagestate.solveNum[0]);
		assertEquals(31, fresh.getAchievetments().size());
		assertEquals(0, fresh.getUnlockAchievements().size());
	}
}
