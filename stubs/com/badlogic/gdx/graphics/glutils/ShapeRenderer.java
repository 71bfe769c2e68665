// Stand-in for libGDX 0.9's ShapeRenderer: drawing does nothing.
package com.badlogic.gdx.graphics.glutils;

import com.badlogic.gdx.math.Matrix4;

public class ShapeRenderer {
	public enum ShapeType {
		Line, Rectangle, FilledRectangle
	}

	public ShapeRenderer(int maxVertices) {
	}

	public void setProjectionMatrix(Matrix4 matrix) {
	}

	public void begin(ShapeType type) {
	}

	public void setColor(float r, float g, float b, float a) {
	}

	/**
	 * Draws nothing here, unlike libGDX.
	 */
	public void filledRect(float x, float y, float width, float height) {
	}

	public void end() {
	}
}
