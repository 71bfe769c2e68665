/*
 * Base for the time-based animations here. act adds elapsed time to taken, caps it at duration and
 * sets done there. getFactor turns that into a 0-to-1 progress that subclasses apply after calling
 * super.act.
 */
package com.org.action;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.AnimationAction;

public class LogoAction extends AnimationAction {

	protected float lastDelta;
	
	protected float getFactor() {
		return taken / duration;
	}

	/**
	 * Resets progress so the same action can run again from factor 0.
	 */
	public void init() {
		taken = 0;
		done = false;
	}

	@Override
	public void act(float delta) {
		taken += delta;
		if (taken >= duration) {
			done = true;
			taken = duration;
		}
	}

	@Override
	public Action copy() {
		return null;
	}

	@Override
	public void setTarget(Actor actor) {}
	

}
