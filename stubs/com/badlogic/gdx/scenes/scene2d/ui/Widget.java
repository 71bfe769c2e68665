// Stand-in for libGDX 0.9's scene2d Widget.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;

/** An actor with a preferred size; nothing is laid out, so validate() does nothing. */
public class Widget extends Actor {
	public float getPrefWidth() {
		return 0;
	}

	public float getPrefHeight() {
		return 0;
	}

	public void validate() {
	}
}
