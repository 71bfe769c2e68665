// Stand-in for libGDX 0.9's scene2d Action.
package com.badlogic.gdx.scenes.scene2d;

public abstract class Action {
	private OnActionCompleted listener;

	public abstract void setTarget(Actor actor);

	public abstract Actor getTarget();

	public abstract void act(float delta);

	public abstract boolean isDone();

	public abstract Action copy();

	/** Called once by the actor when the action is done and removed; tells the completion listener. */
	public void finish() {
		if (listener != null) listener.completed(this);
	}

	public Action setCompletionListener(OnActionCompleted listener) {
		this.listener = listener;
		return this;
	}
}
