/*
 * Checks what a fresh launch leaves: the stage screen is both current and the one the driver saw
 * built, the loading flag and view are off, and in the saved history stage 1 is open while stages
 * 2 to 15 are locked.
 */
package com.org;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.org.domain.History;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
	@Test
	public void launchReachesStageScreenWithOnlyStageOneOpen() {
		GameDriver d = GameDriver.launch();
		assertSame(d.game.stageScreen, d.game.getScreen());
		assertSame(d.built, d.game.stageScreen);
		assertFalse(d.game.isShowLoading);
		assertEquals(View.INVISIBLE, d.activity.loadingView.getVisibility());
		History h = LogoGame.save.getHistory();
		// getStage_lockState is true for an open stage.
		assertTrue(h.getStage_lockState(1));
		for (int n = 2; n <= 15; n++) {
			assertFalse("stage " + n, h.getStage_lockState(n));
		}
	}
}
