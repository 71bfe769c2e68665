// Stand-in for libGDX 0.9's BitmapFont: measures text plainly (fixed advance), drawing does nothing.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.utils.FloatArray;

public class BitmapFont implements Disposable {
	public static class TextBounds {
		public float width, height;

		public TextBounds() {
		}

		public TextBounds set(float width, float height) {
			this.width = width;
			this.height = height;
			return this;
		}
	}

	// Advance of every character and cap height, as fractions of the line height.
	private static final float ADVANCE = 0.5f, CAP_HEIGHT = 0.7f;

	private final float lineHeight;
	private final Color color = new Color(1, 1, 1, 1);
	private final TextBounds bounds = new TextBounds();
	private float scaleX = 1, scaleY = 1;

	// lineHeight is in world units; text drawn at (x, y) has its baseline at y and grows upward.
	public BitmapFont(float lineHeight) {
		this.lineHeight = lineHeight;
	}

	/**
	 * Every character gets the same advance here, half the line height times scaleX, while libGDX
	 * takes each glyph's own advance and kerning from the font data.
	 */
	private float advance() {
		return ADVANCE * lineHeight * scaleX;
	}

	public TextBounds getBounds(CharSequence str) {
		return bounds.set(str.length() * advance(), CAP_HEIGHT * lineHeight * scaleY);
	}

	public TextBounds getMultiLineBounds(CharSequence str) {
		String[] lines = str.toString().split("\n", -1);
		int longest = 0;
		for (String line : lines)
			longest = Math.max(longest, line.length());
		return bounds.set(longest * advance(), lines.length * getLineHeight());
	}

	public TextBounds getWrappedBounds(CharSequence str, float wrapWidth) {
		int lines = 0;
		float widest = 0;
		for (String paragraph : str.toString().split("\n", -1)) {
			float lineWidth = -1;
			for (String word : paragraph.split(" ", -1)) {
				float w = word.length() * advance();
				if (lineWidth < 0) lineWidth = w;
				else if (lineWidth + advance() + w > wrapWidth) {
					widest = Math.max(widest, lineWidth);
					lines++;
					lineWidth = w;
				} else lineWidth += advance() + w;
			}
			widest = Math.max(widest, lineWidth);
			lines++;
		}
		return bounds.set(widest, lines * getLineHeight());
	}

	/**
	 * The draw methods render nothing in this stub and only return the measured bounds, while
	 * libGDX draws the glyphs through the batch.
	 */
	public TextBounds draw(SpriteBatch batch, CharSequence str, float x, float y) {
		return getBounds(str);
	}

	public TextBounds drawMultiLine(SpriteBatch batch, CharSequence str, float x, float y) {
		return getMultiLineBounds(str);
	}

	public TextBounds drawWrapped(SpriteBatch batch, CharSequence str, float x, float y, float wrapWidth) {
		return getWrappedBounds(str, wrapWidth);
	}

	public void computeGlyphAdvancesAndPositions(CharSequence str, FloatArray glyphAdvances, FloatArray glyphPositions) {
		glyphAdvances.clear();
		glyphPositions.clear();
		float x = 0, a = advance();
		for (int i = 0; i < str.length(); i++) {
			glyphAdvances.add(a);
			glyphPositions.add(x);
			x += a;
		}
		glyphPositions.add(x);
	}

	public void setScale(float scale) {
		setScale(scale, scale);
	}

	public void setScale(float scaleX, float scaleY) {
		this.scaleX = scaleX;
		this.scaleY = scaleY;
	}

	public float getScaleX() {
		return scaleX;
	}

	public float getScaleY() {
		return scaleY;
	}

	public void setColor(Color c) {
		color.set(c);
	}

	public void setColor(float r, float g, float b, float a) {
		color.set(r, g, b, a);
	}

	public Color getColor() {
		return color;
	}

	public float getSpaceWidth() {
		return advance();
	}

	public float getLineHeight() {
		return lineHeight * scaleY;
	}

	@Override
	public void dispose() {
	}
}
