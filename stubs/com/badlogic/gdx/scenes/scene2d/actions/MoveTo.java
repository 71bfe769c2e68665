// Stand-in for libGDX 0.9's scene2d MoveTo action.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.AnimationAction;

/** Moves the target to (x, y) in its parent's space over the duration. */
public class MoveTo extends AnimationAction {
	protected float x, y, startX, startY, deltaX, deltaY;

	/** A new, unpooled action: no listener, no interpolator (linear). */
	public static MoveTo $(float x, float y, float duration) {
		MoveTo action = new MoveTo();
		action.x = x;
		action.y = y;
		action.duration = duration;
		action.invDuration = 1 / duration;
		return action;
	}

	@Override
	public void setTarget(Actor actor) {
		target = actor;
		startX = actor.x;
		startY = actor.y;
		deltaX = x - actor.x;
		deltaY = y - actor.y;
		taken = 0;
		done = false;
	}

	@Override
	public void act(float delta) {
		float alpha = createInterpolatedAlpha(delta);
		if (done) {
			target.x = x;
			target.y = y;
		} else {
			target.x = startX + deltaX * alpha;
			target.y = startY + deltaY * alpha;
		}
	}

	@Override
	public Action copy() {
		MoveTo action = $(x, y, duration);
		action.setInterpolator(interpolator);
		return action;
	}
}
