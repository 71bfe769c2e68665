// Stand-in for libGDX 0.9's scene2d Actor.
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;

public class Actor {
	public Group parent;
	public Stage stage;
	public String name;
	public float x, y, width, height, originX, originY, rotation;
	public boolean visible = true, touchable = true;
	public final Color color = new Color(1, 1, 1, 1);
	protected final ActionList actions = new ActionList();

	public Actor() {
	}

	public Actor(String name) {
		this.name = name;
	}

	public void draw(SpriteBatch batch, float parentAlpha) {
	}

	/** Coordinates are local: the actor's own bottom-left corner is (0, 0). */
	public Actor hit(float x, float y) {
		return x >= 0 && x < width && y >= 0 && y < height ? this : null;
	}

	public boolean touchDown(float x, float y, int pointer) {
		return false;
	}

	public void touchUp(float x, float y, int pointer) {
	}

	public void touchDragged(float x, float y, int pointer) {
	}

	/** Runs the queued actions over a snapshot; a finished one is removed, then its finish() fires. */
	public void act(float delta) {
		if (actions.isEmpty()) return;
		for (Action action : actions.toArray(new Action[actions.size()])) {
			if (!actions.contains(action)) continue;
			action.act(delta);
			if (action.isDone() && actions.remove(action)) action.finish();
		}
	}

	public void action(Action action) {
		action.setTarget(this);
		actions.add(action);
	}

	/** Drops every action without finishing it: no completion listener fires. */
	public void clearActions() {
		actions.clear();
	}

	/** The queued actions; next() walks them once and returns null at the end. */
	public static class ActionList extends ArrayList<Action> {
		private int cursor;

		public Action next() {
			if (cursor < size()) return get(cursor++);
			cursor = 0;
			return null;
		}
	}
}
