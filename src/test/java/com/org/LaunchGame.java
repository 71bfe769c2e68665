package com.org;

import com.org.comman.Setting;
import com.org.widget.StageSelector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The start: Robolectric plays Android, starts MainActivity, lets the splash pass and prints what
 * the stage screen shows. Run it with mvn -q test -Dtest=LaunchGame.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchGame {
	@Test
	public void start() {
		GameDriver d = GameDriver.launch();
		System.out.println("Screen: " + d.game.getScreen().getClass().getSimpleName());
		List<StageSelector> cards = GameDriver.get(d.game.stageScreen, "stages");
		for (StageSelector card : cards) {
			boolean open = LogoGame.save.getHistory().getStage_lockState(card.stageNo);
			System.out.println("Stage " + card.stageNo + ": " + (open ? "open" : "locked") + ", " + GameDriver.get(card, "text"));
		}
		System.out.println("Stars: " + Setting.star_num + "  Hints: " + Setting.hint_num + "  Resolves: " + Setting.resolve_num
				+ "  Recovers: " + Setting.recover_num);
	}
}
