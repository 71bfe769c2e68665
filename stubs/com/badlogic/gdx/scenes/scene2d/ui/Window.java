// Stand-in for libGDX 0.9's scene2d Window.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

/**
 * A group with an optional background. It never sizes or lays out its children. While visible, a modal window hits
 * everywhere, so it takes every touch its children don't.
 */
public class Window extends Group {
	private final WindowStyle style;
	private boolean modal;

	public Window(String title, WindowStyle style) {
		this.style = style;
	}

	public void setModal(boolean modal) {
		this.modal = modal;
	}

	/** Windows here are never dragged. */
	public void setMovable(boolean movable) {
	}

	public void add(Actor actor) {
		addActor(actor);
	}

	public float getPrefWidth() {
		return width;
	}

	public float getPrefHeight() {
		return height;
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		if (style != null && style.background != null) {
			batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
			style.background.draw(batch, x, y, width, height);
		}
		super.draw(batch, parentAlpha);
	}

	@Override
	public Actor hit(float x, float y) {
		Actor hit = super.hit(x, y);
		return hit == null && modal && visible ? this : hit;
	}

	@Override
	public boolean touchDown(float x, float y, int pointer) {
		if (super.touchDown(x, y, pointer)) return true;
		return touchable && visible && (modal || x >= 0 && x < width && y >= 0 && y < height);
	}

	public static class WindowStyle {
		public BitmapFont titleFont;
		public Color titleFontColor;
		public NinePatch background;

		public WindowStyle(BitmapFont titleFont, Color titleFontColor, NinePatch background) {
			this.titleFont = titleFont;
			this.titleFontColor = titleFontColor;
			this.background = background;
		}
	}
}
