// Stand-in for libGDX 0.9's SpriteBatch: keeps its colour, drawing does nothing.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Matrix4;

public class SpriteBatch {
	private final Color color = new Color(1, 1, 1, 1);

	public void begin() {
	}

	public void end() {
	}

	public void setProjectionMatrix(Matrix4 m) {
	}

	public void enableBlending() {
	}

	public void disableBlending() {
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

	/**
	 * The draw calls do nothing here, while libGDX queues the region for rendering.
	 */
	public void draw(TextureRegion region, float x, float y) {
	}

	public void draw(TextureRegion region, float x, float y, float width, float height) {
	}

	public void draw(TextureRegion region, float x, float y, float originX, float originY, float width, float height,
			float scaleX, float scaleY, float rotation) {
	}
}
