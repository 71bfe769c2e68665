// Stand-in for libGDX 0.9's scene2d AccelerateInterpolator.
package com.badlogic.gdx.scenes.scene2d.interpolators;

import com.badlogic.gdx.scenes.scene2d.Interpolator;

/** Ease-in: progress t becomes t^(2 * factor). */
public class AccelerateInterpolator implements Interpolator {
	private final float doubleFactor;

	private AccelerateInterpolator(float factor) {
		doubleFactor = 2 * factor;
	}

	public static AccelerateInterpolator $(float factor) {
		return new AccelerateInterpolator(factor);
	}

	@Override
	public float getInterpolation(float input) {
		return doubleFactor == 2 ? input * input : (float) Math.pow(input, doubleFactor);
	}
}
