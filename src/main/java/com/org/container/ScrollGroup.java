/*
 * Holds a list of GoodItem entries and routes touch-down events to its children, from the topmost
 * child down.
 */
package com.org.container;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.org.widget.GoodItem;

import java.util.ArrayList;
import java.util.List;

public class ScrollGroup extends Group {

	private List<GoodItem> items = new ArrayList<GoodItem>();

	public List<GoodItem> getItems() {
		return items;
	}
	public void setItems(List<GoodItem> items) {
		this.items = items;
	}
	
	@Override
	public boolean touchDown(float x, float y, int pointer) {
		if (!touchable || !visible) return false;
		// Walks from the last child down, so a child added later is tried before those beneath it.
		for (int i = children.size() - 1; i >= 0; i--) {
			Actor child = children.get(i);
			if (!child.touchable || !child.visible) continue;
			toChildCoordinates(child, x, y, point);
			if(child.hit(point.x, point.y) != null) {
				// Clears the nested record first so a stale value from an earlier touch cannot be
				// reported below.
				if (child instanceof Group)
					((Group) child).lastTouchedChild = null;
				if (child.touchDown(point.x, point.y, pointer)) {
					if (child instanceof Group)
						lastTouchedChild = ((Group) child).lastTouchedChild != null ? ((Group) child).lastTouchedChild
							: child;
					else
						lastTouchedChild = child;
					return true;
				}
			}
		}
		// No child accepted the touch, so the remembered target is dropped and the event is
		// declined.
		lastTouchedChild = null;
		return false;
	}
	
}
