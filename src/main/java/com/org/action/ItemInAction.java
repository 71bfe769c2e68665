/*
 * Flies a logo item out of its parent's centre to its stored origin position and size over a fixed
 * number of frames. Its badge stays hidden until arrival. The action can be built for one item, or
 * built empty and later bound with set_LogoItem, whose init call recomputes the same start state
 * and per-frame steps as the item constructor. setTime scales the frame count by the frame rate
 * and keeps it at 1 or more.
 */
package com.org.action;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.example.logo_android096.MainActivity;
import com.org.widget.LogoItem;

public class ItemInAction extends Action {

	private int time;
	public static final int gtime = 17;
	private float changeWidth, changeHeight, speedWidth, speedHeight, startX, startY, changeX, changeY, speedX, speedY;
	private LogoItem item;
	
	/**
	 * Leaves item null, so set_LogoItem must run before act or getTarget relies on it.
	 */
	public ItemInAction() {
		
	}
	
	public ItemInAction(LogoItem item) {
		// Replaced at once by the frame-rate-based value from setTime.
		time = gtime;
		setTime();
		this.item = item;
		changeWidth = item.originWidth;
		changeHeight = item.originHeight;
		item.height = 0;
		item.width = 0;
		item.showBadge = false;
		// Width and height were just zeroed, so the start is the parent's centre point.
		startX = (item.parent.width - item.width) / 2;
		startY = (item.parent.height - item.height) / 2;
		changeX = item.originX - startX;
		changeY = item.originY - startY;
		item.x = startX;
		item.y = startY;
		speedX = changeX / time;
		speedY = changeY / time;
		speedWidth = changeWidth / time;
		speedHeight = changeHeight / time;
	}
	
	/**
	 * Calling this again restarts the animation from the parent's centre, because it resets time,
	 * size and position.
	 */
	public void init() {
		time = gtime;
		setTime();
		changeWidth = item.originWidth;
		changeHeight = item.originHeight;
		item.height = 0;
		item.width = 0;
		item.showBadge = false;
		startX = (item.parent.width - item.width) / 2;
		startY = (item.parent.height - item.height) / 2;
		changeX = item.originX - startX;
		changeY = item.originY - startY;
		item.x = startX;
		item.y = startY;
		speedX = changeX / time;
		speedY = changeY / time;
		speedWidth = changeWidth / time;
		speedHeight = changeHeight / time;
	}
	
	public void set_LogoItem(LogoItem item){
		this.item = item;
		init();
	}
	
	@Override
	public void setTarget(Actor actor) {}
	
	@Override
	public Actor getTarget() {
		return item;
	}

	@Override
	public void act(float delta) {
		// delta is ignored: with 10 frames and an x change of 200, each call adds 20 to x.
		if(time > 0){
			item.x += speedX;
			item.y += speedY;
			item.width += speedWidth;
			item.height += speedHeight;
			time--;
			if(time == 0){
				// showBadge stays false while the item animates and becomes true only on the final
				// frame.
				item.showBadge = true;
				item.width = changeWidth;
				item.height = changeHeight;
				item.x = changeX + startX;
				item.y = changeY + startY;
			}
		}
	}

	@Override
	public Action copy() {
		return null;
	}

	@Override
	public boolean isDone() {
		return time <= 0;
	}

	public void setTime() {
		float tps = Gdx.graphics.getFramesPerSecond();
		if(tps > 80f)
			tps = 80f;
		time = (int) (gtime * (tps / MainActivity.ref_FPS));
		if(time < 1)
			time = 1;
	}
	
}
