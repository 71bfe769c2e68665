// Stand-in for libGDX 0.9's scene2d Group.
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;
import java.util.List;

public class Group extends Actor {
	/** Insertion order is draw order; the last child is on top and is hit first. */
	public final List<Actor> children = new ArrayList<Actor>();
	/** The child (or, for nested groups, the deepest actor) that took the current touch. */
	public Actor lastTouchedChild;
	protected final Vector2 point = new Vector2();

	public void addActor(Actor actor) {
		children.add(actor);
		actor.parent = this;
		if (stage != null) giveStage(actor, stage);
	}

	static void giveStage(Actor actor, Stage stage) {
		actor.stage = stage;
		if (actor instanceof Group)
			for (Actor child : ((Group) actor).children)
				giveStage(child, stage);
	}

	public void clear() {
		for (Actor child : children)
			child.parent = null;
		children.clear();
		lastTouchedChild = null;
	}

	public static void toChildCoordinates(Actor child, float x, float y, Vector2 out) {
		out.set(x - child.x, y - child.y);
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		for (Actor child : children.toArray(new Actor[children.size()]))
			child.act(delta);
	}

	/** Draws the visible children with this group's alpha folded into parentAlpha. */
	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		float alpha = parentAlpha * color.a;
		for (Actor child : children.toArray(new Actor[children.size()]))
			if (child.visible) child.draw(batch, alpha);
	}

	@Override
	public Actor hit(float x, float y) {
		for (int i = children.size() - 1; i >= 0; i--) {
			Actor child = children.get(i);
			if (!child.visible || !child.touchable) continue;
			toChildCoordinates(child, x, y, point);
			Actor hit = child.hit(point.x, point.y);
			if (hit != null) return hit;
		}
		return x > 0 && x < width && y > 0 && y < height ? this : null;
	}

	/**
	 * Offers the touch to the children from last to first. The first one that takes it gets the stage's touch focus,
	 * unless an inner actor already took it.
	 */
	@Override
	public boolean touchDown(float x, float y, int pointer) {
		if (!touchable || !visible) return false;
		for (int i = children.size() - 1; i >= 0; i--) {
			Actor child = children.get(i);
			if (!child.touchable || !child.visible) continue;
			toChildCoordinates(child, x, y, point);
			if (child.hit(point.x, point.y) == null) continue;
			if (child instanceof Group) ((Group) child).lastTouchedChild = null;
			if (child.touchDown(point.x, point.y, pointer)) {
				if (stage != null && stage.getTouchFocus(pointer) == null) stage.setTouchFocus(child, pointer);
				Actor inner = child instanceof Group ? ((Group) child).lastTouchedChild : null;
				lastTouchedChild = inner != null ? inner : child;
				return true;
			}
		}
		lastTouchedChild = null;
		return false;
	}

	@Override
	public void touchUp(float x, float y, int pointer) {
		Actor child = lastTouchedChild;
		if (child == null) return;
		toLocal(child, x, y);
		child.touchUp(point.x, point.y, pointer);
	}

	@Override
	public void touchDragged(float x, float y, int pointer) {
		Actor child = lastTouchedChild;
		if (child == null) return;
		toLocal(child, x, y);
		child.touchDragged(point.x, point.y, pointer);
	}

	/** Puts into point the coordinates of (x, y) in a descendant's own space. */
	void toLocal(Actor descendant, float x, float y) {
		for (Actor a = descendant; a != null && a != this; a = a.parent) {
			x -= a.x;
			y -= a.y;
		}
		point.set(x, y);
	}
}
