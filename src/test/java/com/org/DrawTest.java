/*
 * Unit tests, without a Robolectric runner, of DrawStringUtil's spacing and of drawing a pressed
 * ExtendHitScaleButton. RecordingFont logs the x of each string it draws, so the spacing can be
 * checked.
 */
package com.org;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.org.comman.DrawStringUtil;
import com.org.widget.ExtendHitScaleButton;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class DrawTest {
	/** A font that keeps where, and at what alpha, each string was drawn. */
	static class RecordingFont extends BitmapFont {
		final List<Float> xs = new ArrayList<Float>();
		final List<Float> alphas = new ArrayList<Float>();

		RecordingFont() {
			super(20);
		}

		@Override
		public TextBounds draw(SpriteBatch batch, CharSequence str, float x, float y) {
			xs.add(x);
			alphas.add(getColor().a);
			return super.draw(batch, str, x, y);
		}
	}

	@Test
	public void drawStringLeavesEqualSpansBeforeBetweenAndAfterTheStrings() {
		RecordingFont font = new RecordingFont();
		// Each string is 20 wide, so the three spans share 100 - 40.
		DrawStringUtil.setParameter(font, 100, 30, new String[] { "ab", "cd" });
		DrawStringUtil.drawString(font, new SpriteBatch(), 0, 0);
		// The spans are (100 - 40) / 3 = 20 each, so the first string starts at 20 and the second
		// at 20 + 20 + 20 = 60.
		assertEquals(20, font.xs.get(0), 0.01f);
		assertEquals(60, font.xs.get(1), 0.01f);
	}

	@Test
	public void aScaleButtonBuiltFromItsStyleAloneDrawsPressed() {
		// Both patches come from regions 20 by 10 with no texture behind them.
		NinePatch up = new NinePatch(new TextureRegion((Texture) null, 20, 10));
		NinePatch down = new NinePatch(new TextureRegion((Texture) null, 20, 10));
		ExtendHitScaleButton button = new ExtendHitScaleButton(new Button.ButtonStyle(up, down, up, 0, 0, 0, 0));
		// The test has no assertion: it passes if drawing the button after a touch down inside its
		// 20 by 10 patch throws nothing.
		button.touchDown(5, 5, 0);
		button.draw(new SpriteBatch(), 1);
	}
}
