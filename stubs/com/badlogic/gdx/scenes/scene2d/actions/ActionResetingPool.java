// Stand-in for libGDX 0.9's scene2d ActionResetingPool.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Action;

import java.util.ArrayList;

/** Keeps up to max freed actions for reuse; an obtained action has no completion listener. */
public abstract class ActionResetingPool<T extends Action> {
	private final ArrayList<T> freeObjects;
	private final int max;

	public ActionResetingPool(int initialCapacity, int max) {
		freeObjects = new ArrayList<T>(initialCapacity);
		this.max = max;
	}

	protected abstract T newObject();

	public T obtain() {
		T action = freeObjects.isEmpty() ? newObject() : freeObjects.remove(freeObjects.size() - 1);
		action.setCompletionListener(null);
		return action;
	}

	public void free(T action) {
		if (action != null && freeObjects.size() < max && !freeObjects.contains(action)) freeObjects.add(action);
	}
}
