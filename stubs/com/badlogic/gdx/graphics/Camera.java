// Stand-in for libGDX 0.9's Camera: viewport size and a projection matrix that is never used for drawing.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.math.Matrix4;

public abstract class Camera {
	public float viewportWidth, viewportHeight;
	public final Matrix4 combined = new Matrix4();

	public void update() {
	}
}
