// Stand-in for libGDX 0.9's scene2d AnimationAction.
package com.badlogic.gdx.scenes.scene2d;

public abstract class AnimationAction extends Action {
	protected float duration, invDuration, taken;
	protected boolean done;
	protected Actor target;
	protected Interpolator interpolator;

	@Override
	public boolean isDone() {
		return done;
	}

	@Override
	public Actor getTarget() {
		return target;
	}

	public AnimationAction setInterpolator(Interpolator interpolator) {
		this.interpolator = interpolator;
		return this;
	}

	/** Adds delta to the time taken and returns the progress in [0, 1]; at the end sets done and returns 1. */
	protected float createInterpolatedAlpha(float delta) {
		taken += delta;
		if (taken >= duration) {
			taken = duration;
			done = true;
			return 1;
		}
		float alpha = taken * invDuration;
		return interpolator == null ? alpha : interpolator.getInterpolation(alpha);
	}
}
