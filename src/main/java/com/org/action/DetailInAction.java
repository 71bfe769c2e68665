/*
 * Grows a detail widget from zero size over a frame-rate-scaled number of frames. It starts at its
 * parent's horizontal midpoint, 170 units above its resting y, and moves one fixed step per act
 * call back to its original position and size.
 */
package com.org.action;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.example.logo_android096.MainActivity;
import com.org.widget.LogoDetail;

public class DetailInAction extends Action{
	
	private int time;
	public static final int gtime = 12;
	private float changeWidth, changeHeight, speedWidth, speedHeight, startX, startY, changeX, changeY, speedX, speedY;
	private LogoDetail detail;
	
	public DetailInAction(LogoDetail detail) {
		// This value is replaced at once by setTime, which keeps the count at 1 or more so the
		// step divisions below have a nonzero divisor.
		time = gtime;
		setTime();
		this.detail = detail;
		changeWidth = detail.width;
		changeHeight = detail.height;
		detail.height = 0;
		detail.width = 0;
		speedWidth = changeWidth / time;
		speedHeight = changeHeight / time;
		// detail.width is already 0 here, so startX is the parent's horizontal midpoint.
		startX = (detail.parent.width - detail.width) / 2;
		startY = detail.y + 170;
		changeX = detail.x - startX;
		changeY = detail.y - startY;
		detail.x = startX;
		detail.y = startY;
		speedX = changeX / time;
		speedY = changeY / time;
	}
	
	@Override
	public void setTarget(Actor actor) {}
	
	@Override
	public Actor getTarget() {
		return detail;
	}

	@Override
	public void act(float delta) {
		if(time > 0){
			detail.x += speedX;
			detail.y += speedY;
			detail.width += speedWidth;
			detail.height += speedHeight;
			time--;
			// The final frame snaps to the exact recorded values, dropping any rounding error
			// built up by the repeated float additions.
			if(time == 0){
				detail.width = changeWidth;
				detail.height = changeHeight;
				detail.x = changeX + startX;
				detail.y = changeY + startY;
			}
		}
	}

	@Override
	public boolean isDone() {
		return time <= 0;
	}

	@Override
	public Action copy() {
		return null;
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
