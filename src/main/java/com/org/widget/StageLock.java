package com.org.widget;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.org.comman.Resource;

/**
 * Padlock drawn over a locked stage card. It is never added to a group: the StageSelector sizes it
 * to the card every frame and draws it by hand. Its color.a fades it.
 */
public class StageLock extends Actor {
	private TextureRegion lock;

	public StageLock(int stageNo) {
		super("lock" + stageNo);
		lock = Resource.getAtlasRegion("lock");
	}

	/**
	 * Bounds in the card's own coordinates (the StageSelector's x and y).
	 */
	public void size(float x, float y, float width, float height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		// The lock is stretched over the whole card, faded by its own alpha.
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		batch.draw(lock, x, y, width, height);
	}
}
