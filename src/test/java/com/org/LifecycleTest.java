/*
 * Checks that game progress survives a pause and a new activity, and that resuming shows a loading
 * view that blocks keys for a while. The first test earns progress in stage 1, pauses through the
 * activity controller, relaunches and compares the restored counts and locks with those read
 * before the pause. It then overwrites a stage file with unreadable bytes and checks that the
 * stage still loads from storage and that saving sets a success flag. The second test times the
 * resume loading view with idle.
 */
package com.org;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.example.logo_android096.MainActivity;
import com.org.comman.Setting;
import com.org.container.GuessPanel;
import com.org.container.HintPanel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;


@RunWith(RobolectricTestRunner.class)
public class LifecycleTest {
	@Test
	public void progressSavedOnPauseComesBackInANewActivity() throws IOException {
		GameDriver.putPref("isFirstPlay", false);
		GameDriver d = GameDriver.launch();
		GridTest.enterStageOne(d);
		GuessPanel guess = GridTest.openLogo(d, 0);
		// These steps open the hint panel, spend one hint on the first tip, then resolve, which
		// answers the logo; 60 frames let the answer finish.
		d.tap(GameDriver.<Actor>get(guess, "hintButton"));
		d.frames(20);
		d.tap(GameDriver.<HintPanel>get(guess, "hintPanel").showButton);
		d.frames(20);
		d.tap(GameDriver.<Actor>get(guess, "resolveButton"));
		d.frames(60);
		assertTrue(guess.getRecentItem().getItem().isAnswered());
		int stars = Setting.star_num;
		// The array is cloned so the later comparison uses the values from before the pause, not
		// the array object itself.
		boolean[] locks = LogoGame.save.getHistory().stagestate.lockState.clone();
		d.controller.pause();

		GameDriver again = GameDriver.relaunch();
		assertTrue(LogoGame.save.getStage(1).getItems().get(0).isAnswered());
		assertEquals(1, LogoGame.save.getHistory().getSolve());
		assertTrue(stars > 0);
		assertEquals(stars, Setting.star_num);
		// One hint and one resolve were spent before the pause, so these are the starting counts
		// less one each.
		assertEquals(29, Setting.hint_num);
		assertEquals(4, Setting.resolve_num);
		assertArrayEquals(locks, LogoGame.save.getHistory().stagestate.lockState);
		assertEquals(again.game.stageScreen, again.game.getScreen());
		assertEquals(240 * MainActivity.gScaleX, GameDriver.<Float>get(again.activity.loadingView, "ox"), 0.01f);

		// A stage file that can't be read gives the stage kept in storage.
		Files.write(new File(again.activity.getFilesDir(), "stage1").toPath(), new byte[] { 1, 2, 3 });
		// Stage 2 is read first; then stage 1, whose file now holds three bytes, must still come
		// back answered.
		LogoGame.save.getStage(2);
		assertTrue(LogoGame.save.getStage(1).getItems().get(0).isAnswered());
		// After loading is marked over, saveFile is expected to store true under
		// saveFile_SuccessFlag in the fileName preferences.
		again.game.setLoadSaveFileOver();
		again.game.saveFile();
		assertTrue(GameDriver.prefs("fileName").getBoolean("saveFile_SuccessFlag", false));
	}

	@Test
	public void resumeShowsLoadingSwallowsKeysAndHidesAfterItsTime() {
		GameDriver d = GameDriver.launch();
		// Pausing and then resuming the same activity shows the loading view.
		d.controller.pause().resume();
		assertEquals(View.VISIBLE, d.activity.loadingView.getVisibility());
		// BACK during loading opens no exit dialog.
		d.key(KeyEvent.KEYCODE_BACK);
		assertFalse(MainActivity.exitDialog.isShowing());
		// After 1600 ms of idle time the loading is over, and BACK now asks to exit.
		d.idle(1600);
		assertFalse(d.activity.isResumeLoading);
		assertEquals(View.INVISIBLE, d.activity.loadingView.getVisibility());
		d.key(KeyEvent.KEYCODE_BACK);
		assertTrue(MainActivity.exitDialog.isShowing());
	}
}
