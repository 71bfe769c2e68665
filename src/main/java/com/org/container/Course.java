/*
 * Group that draws the course texture centred horizontally, with its top at y = 732, and acts as
 * one button. touchDown arms it, and touchUp fires the click listener only if the release lands in
 * the hit area. show() makes it visible and reapplies that layout.
 */
package com.org.container;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.org.LogoGame;
import com.org.comman.Resource;

public class Course extends Group {
	TextureRegion background;
	ClickListener clickListener;
	boolean isPressed;

	public Course() {
		background = Resource.getAtlasRegion("course");
		width = 469;
		height = background.getRegionHeight();
		x = (LogoGame.CAMERA_WIDTH-width)/2;
		y = 732 - height;
		isPressed = false;
	}
	
	public void show(){
		visible=true;
		this.resize();
	}
	
	

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		batch.setColor(color);
		batch.draw(background, x, y, width, height);
		super.draw(batch, parentAlpha);
	}

	@Override
	public Actor hit(float x, float y) {
		// The hit area reaches 150 units below the group's bottom, so releases just under the
		// image still count.
		if (x > 0 && x < width && y > -150 && y < height)
			return this;
		return null;
	}

	public void touchUp(float x, float y, int pointerId) {
		if (hit(x, y) != null && isPressed) {
			// setClickListener must be called before a release can reach this line.
			clickListener.click(this, x, y);
		}
		// Disarms on every release, so a later release without a new touchDown does nothing.
		isPressed = false;
		super.touchUp(x, y, pointerId);
	}

	@Override
	public boolean touchDown(float x, float y, int pointerId) {
		isPressed = true;
		return isPressed;
	}

	public void setClickListener(ClickListener clickListener) {
		this.clickListener = clickListener;
	}
	
	public void hide() {
		visible=false;
	}

	public void resize() {
		width = 469;
		height = background.getRegionHeight();
		x = (LogoGame.CAMERA_WIDTH-width)/2;
		y = 732 - height;
	}
}
