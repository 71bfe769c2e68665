/*
 * Robolectric tests of stage one's logo grid, each on a freshly launched game: the page count and
 * swiping, logo growth while the frame rate reads 0, and the rubber band past the last page.
 * enterStageOne and openLogo are shared with GuessPanelTest and reach the logo screen's private
 * fields by name.
 */
package com.org;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.org.comman.Resource;
import com.org.container.GuessPanel;
import com.org.container.LogoPage;
import com.org.container.LogoPagePanel;
import com.org.widget.LogoItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GridTest {
	static LogoPagePanel enterStageOne(GameDriver d) {
		// The point in the 480 by 800 stage where the stage one card is expected; the next lines
		// check that the logo screen opened.
		d.tap(240, 465);
		d.frames(60);
		assertSame(d.game.logoScreen, d.game.getScreen());
		return GameDriver.get(d.game.logoScreen, "panel");
	}

	/** Taps logo k of the open stage and returns the guess panel that shows it. */
	static GuessPanel openLogo(GameDriver d, int k) {
		List<LogoItem> items = GameDriver.get(d.game.logoScreen, "items");
		d.tap(items.get(k));
		d.frames(20);
		return GameDriver.get(d.game.logoScreen, "guessPanel");
	}

	@Test
	public void enteringStageOneShowsTwoPagesAndASwipeTurnsThePage() {
		GameDriver d = GameDriver.launch();
		LogoPagePanel panel = enterStageOne(d);
		List<LogoPage> pages = GameDriver.get(panel, "pages");
		assertEquals(2, pages.size());
		assertEquals(32, d.game.logoScreen.recentStage.getItems().size());
		// A 200-wide swipe to the left in four moves; after 40 frames the second page sits at x 0
		// and the tip shows page number 1.
		d.drag(400, 400, 200, 400, 4);
		d.frames(40);
		assertEquals(0, pages.get(1).x, 0.01f);
		assertEquals(1, (int) GameDriver.get(panel.tip, "pageNo"));
		// Resetting the icon atlas with null leaves Resource.icon null, and the open stage then
		// needs its logos loaded again.
		Resource.initIcon(null);
		assertNull(Resource.icon);
		assertTrue(Resource.needLoadLogo(d.game.logoScreen.recentStage));
	}

	@Test
	public void logosGrowInWhileTheFrameRateStillReadsZero() {
		GameDriver d = GameDriver.launch();
		final Graphics g = Gdx.graphics;
		// Size and delta time pass through to the real graphics; only the frame rate is forced to
		// 0.
		Gdx.graphics = new Graphics() {
			@Override
			public int getWidth() {
				return g.getWidth();
			}

			@Override
			public int getHeight() {
				return g.getHeight();
			}

			@Override
			public float getDeltaTime() {
				return g.getDeltaTime();
			}

			@Override
			public int getFramesPerSecond() {
				return 0;
			}
		};
		try {
			enterStageOne(d);
		} finally {
			Gdx.graphics = g;
		}
		for (LogoItem item : GameDriver.<List<LogoItem>>get(d.game.logoScreen, "items")) {
			assertTrue(item.showBadge);
			assertEquals(item.originWidth, item.width, 0.01f);
		}
	}

	@Test
	public void rubberBandPastTheLastPageHoldsTheLastPageAndSettlesBack() {
		GameDriver d = GameDriver.launch();
		LogoPagePanel panel = enterStageOne(d);
		d.drag(400, 400, 200, 400, 4);
		d.frames(40);
		d.down(450, 400);
		LogoPage last = panel.recentPage;
		assertEquals(1, last.getPageNo());
		d.frames(1);
		// A 400-wide drag past the last page moves it only to -maxMargin; after the release it
		// settles back to 0 and stays the recent page.
		d.move(50, 400);
		assertEquals(-LogoPage.maxMargin, last.x, 0.01f);
		d.up(50, 400);
		d.frames(40);
		assertSame(last, panel.recentPage);
		assertEquals(0, last.x, 0.01f);
	}
}
