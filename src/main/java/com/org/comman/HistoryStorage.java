/*
 * Maps a History to flat keys in the "history" preferences file and back: six counters, a
 * lockState and solveNum pair per stage index, and an unlockNum count followed by indexed
 * unlockName keys. Each constructor call replaces the static file that both methods read, and a
 * missing key falls back to a default.
 */
package com.org.comman;

import android.content.Context;
import android.content.SharedPreferences;

import com.org.domain.History;
import com.org.domain.Save;
import com.org.domain.achievement.Achievement;

import java.util.ArrayList;
import java.util.List;

/**
 * The history has its own preferences file, "history", which Save.clearHistoryInf wipes whole.
 * Only the names of unlocked achievements are kept; Save matches them against a fresh list.
 */
public class HistoryStorage {
	public static SharedPreferences mPreferences;

	public HistoryStorage(Context context, Save saveInstance) {
		mPreferences = context.getSharedPreferences("history", Context.MODE_PRIVATE);
	}

	/**
	 * An empty file gives a new History with its stage state set up.
	 */
	public History getHistory() {
		History history = new History();
		// Must run first: it creates the stagestate arrays whose length bounds the loop below, and
		// its lockState values are the defaults for missing keys.
		history.init_StageState();
		// The level count defaults to 1 and the other counters to 0, so an empty file reads as a
		// new game.
		history.set_UnLockedLevelNum(mPreferences.getInt("unLockedLevelNum", 1));
		history.setSolve(mPreferences.getInt("solve", 0));
		history.setPerfect(mPreferences.getInt("perfect", 0));
		history.setTried(mPreferences.getInt("tried", 0));
		history.setWrong(mPreferences.getInt("wrong", 0));
		history.setSimilar(mPreferences.getInt("similar", 0));
		for (int i = 0; i < history.stagestate.lockState.length; i++) {
			history.stagestate.lockState[i] = mPreferences.getBoolean("lockState" + i, history.stagestate.lockState[i]);
			history.stagestate.solveNum[i] = mPreferences.getInt("solveNum" + i, 0);
		}
		List<Achievement> unlockAcs = new ArrayList<Achievement>();
		int unlockNum = mPreferences.getInt("unlockNum", 0);
		for (int i = 0; i < unlockNum; i++) {
			unlockAcs.add(new Achievement(mPreferences.getString("unlockName" + i, ""), "", true));
		}
		history.setUnlockAchievements(unlockAcs);
		return history;
	}

	public void saveHistory(History history) {
		SharedPreferences.Editor edit = mPreferences.edit();
		edit.putInt("unLockedLevelNum", history.get_UnLockedLevelNum());
		edit.putInt("solve", history.getSolve());
		edit.putInt("perfect", history.getPerfect());
		edit.putInt("tried", history.getTried());
		edit.putInt("wrong", history.getWrong());
		edit.putInt("similar", history.getSimilar());
		// solveNum is indexed with the same i, so it needs at least as many entries as lockState.
		for (int i = 0; i < history.stagestate.lockState.length; i++) {
			edit.putBoolean("lockState" + i, history.stagestate.lockState[i]);
			edit.putInt("solveNum" + i, history.stagestate.solveNum[i]);
		}
		List<Achievement> unlockAcs = history.getUnlockAchievements();
		// Names left over from a longer earlier list stay in the file, but getHistory reads only
		// the first unlockNum of them.
		edit.putInt("unlockNum", unlockAcs.size());
		for (int i = 0; i < unlockAcs.size(); i++) {
			edit.putString("unlockName" + i, unlockAcs.get(i).getName());
		}
		edit.commit();
	}
}
