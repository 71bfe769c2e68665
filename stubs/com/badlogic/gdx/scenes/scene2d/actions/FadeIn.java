// Stand-in for libGDX 0.9's scene2d FadeIn action.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.AnimationAction;

/** Raises the target's color.a from its value at setTarget to 1 over the duration. */
public class FadeIn extends AnimationAction {
	protected float startAlpha;

	/** A new, unpooled action: no listener, no interpolator (linear). */
	public static FadeIn $(float duration) {
		FadeIn action = new FadeIn();
		action.duration = duration;
		action.invDuration = 1 / duration;
		return action;
	}

	@Override
	public void setTarget(Actor actor) {
		target = actor;
		startAlpha = actor.color.a;
		taken = 0;
		done = false;
	}

	@Override
	public void act(float delta) {
		float alpha = createInterpolatedAlpha(delta);
		target.color.a = done ? 1 : startAlpha + (1 - startAlpha) * alpha;
	}

	@Override
	public Action copy() {
		FadeIn action = $(duration);
		action.setInterpolator(interpolator);
		return action;
	}
}
