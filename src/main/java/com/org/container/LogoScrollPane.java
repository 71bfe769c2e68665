package com.org.container;

import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.MoveTo;
import com.badlogic.gdx.scenes.scene2d.ui.Widget;
import com.org.widget.GoodItem;

/**
 * Vertical scroll pane of the shop, statistics, achievement and hint panels. The content (the
 * widget) slides up and down inside the pane's bounds. A drag moves it, a tap goes on to the actor
 * under the finger, and whatever lies outside the bounds is neither drawn nor touched.
 */
public class LogoScrollPane extends Group {
	// A touch that moves further than this is a drag, not a tap.
	private static final float DRAG_SLOP = 10;
	private Actor widget;
	private ScrollPaneStyle style;
	// The widget, when it took the current touch down.
	private Actor touched;
	private boolean dragged;
	private float downY, lastY;

	public LogoScrollPane(Actor widget, ScrollPaneStyle style) {
		this.widget = widget;
		this.style = style;
		addActor(widget);
	}

	/**
	 * Takes the content height from the widget: a Widget (HintPage) is given its preferred height,
	 * a plain group keeps its own height.
	 */
	public void layout() {
		if (widget instanceof Widget)
			widget.height = ((Widget) widget).getPrefHeight();
	}

	/**
	 * 0 shows the top of the content and 1 the bottom.
	 */
	public void setScrollPercentY(float percent) {
		layout();
		widget.clearActions();
		widget.y = topY() + (bottomY() - topY()) * percent;
	}

	/**
	 * Slides the content's y to targetY over duration seconds. targetY may lie past either end.
	 */
	public void downFlipScroll(float duration, float targetY) {
		widget.clearActions();
		widget.action(MoveTo.$(widget.x, targetY, duration));
	}

	// Content y with its top edge at the pane's top.
	private float topY() {
		return height - widget.height;
	}

	// Content y with its bottom edge at the pane's bottom; the top position if the content is shorter.
	private float bottomY() {
		return Math.max(topY(), 0);
	}

	@Override
	public Actor hit(float x, float y) {
		return x >= 0 && x < width && y >= 0 && y < height ? this : null;
	}

	@Override
	public boolean touchDown(float x, float y, int pointer) {
		if (!touchable || !visible) return false;
		dragged = false;
		downY = lastY = y;
		touched = null;
		toChildCoordinates(widget, x, y, point);
		if (widget.visible && widget.touchable && widget.hit(point.x, point.y) != null
				&& widget.touchDown(point.x, point.y, pointer))
			touched = widget;
		// The pane keeps the touch itself, so the content sees the release only if it was a tap.
		if (stage != null) stage.setTouchFocus(this, pointer);
		return true;
	}

	@Override
	public void touchDragged(float x, float y, int pointer) {
		if (!dragged && Math.abs(y - downY) > DRAG_SLOP) {
			dragged = true;
			widget.clearActions();
			cancelPress();
		}
		if (dragged) {
			// The content follows the finger and stops at either end. A position already past an
			// end (downFlipScroll can leave one) is kept, but the drag never goes further out.
			float to = widget.y + y - lastY;
			to = Math.min(to, Math.max(bottomY(), widget.y));
			to = Math.max(to, Math.min(topY(), widget.y));
			widget.y = to;
			lastY = y;
		}
	}

	@Override
	public void touchUp(float x, float y, int pointer) {
		// After a drag the content gets no touchUp: a shop tile buys on every release.
		if (!dragged && touched != null) {
			toChildCoordinates(touched, x, y, point);
			touched.touchUp(point.x, point.y, pointer);
		}
		touched = null;
		dragged = false;
	}

	// A drag takes back the press, so a pressed shop tile stops showing it.
	private void cancelPress() {
		Actor pressed = touched instanceof Group ? ((Group) touched).lastTouchedChild : touched;
		if (pressed instanceof GoodItem)
			((GoodItem) pressed).isTouchDown = false;
		touched = null;
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		float alpha = parentAlpha * color.a;
		batch.setColor(color.r, color.g, color.b, alpha);
		if (style.background != null)
			style.background.draw(batch, x, y, width, height);
		if (widget.visible) {
			// Only what overlaps the pane is drawn: each child of a group, or the widget as a whole.
			if (widget instanceof Group) {
				Group group = (Group) widget;
				for (int i = 0; i < group.children.size(); i++) {
					Actor child = group.children.get(i);
					if (child.visible && inView(widget.y + child.y, child.height))
						child.draw(batch, alpha * widget.color.a);
				}
			} else if (inView(widget.y, widget.height)) {
				widget.draw(batch, alpha);
			}
		}
		// The knob shows where the view is, from the top (0) to the bottom (1) of the content.
		if (style.vScrollKnob != null && bottomY() > topY()) {
			float percent = Math.max(0, Math.min(1, (widget.y - topY()) / (bottomY() - topY())));
			float knobWidth = style.vScrollKnob.getTotalWidth();
			float knobHeight = Math.max(style.vScrollKnob.getTotalHeight(), height * height / widget.height);
			batch.setColor(color.r, color.g, color.b, alpha);
			style.vScrollKnob.draw(batch, x + width - knobWidth, y + (height - knobHeight) * (1 - percent), knobWidth, knobHeight);
		}
	}

	// Whether a vertical span of the content, in pane coordinates, overlaps the pane.
	private boolean inView(float bottom, float spanHeight) {
		return bottom < height && bottom + spanHeight > 0;
	}

	/**
	 * Backgrounds of the pane and its scroll bars; the background may be null.
	 */
	public static class ScrollPaneStyle {
		public NinePatch background, hScroll, hScrollKnob, vScroll, vScrollKnob;

		public ScrollPaneStyle(NinePatch background, NinePatch hScroll, NinePatch hScrollKnob, NinePatch vScroll,
				NinePatch vScrollKnob) {
			this.background = background;
			this.hScroll = hScroll;
			this.hScrollKnob = hScrollKnob;
			this.vScroll = vScroll;
			this.vScrollKnob = vScrollKnob;
		}
	}
}
