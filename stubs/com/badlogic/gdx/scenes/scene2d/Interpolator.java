// Stand-in for libGDX 0.9's scene2d Interpolator.
package com.badlogic.gdx.scenes.scene2d;

public interface Interpolator {
	/** Maps linear progress in [0, 1] to eased progress. */
	float getInterpolation(float input);
}
