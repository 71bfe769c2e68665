// Stand-in for libGDX 0.9's MathUtils: sine and cosine in plain Java.
package com.badlogic.gdx.math;

public class MathUtils {
	public static float sin(float radians) {
		return (float) Math.sin(radians);
	}

	public static float cos(float radians) {
		return (float) Math.cos(radians);
	}
}
