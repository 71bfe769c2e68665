/*
 * Linearly tweens a detail widget's position and size from their values at construction to the
 * given targets, then snaps to the exact targets on the final frame.
 */
package com.org.action;

import com.org.widget.LogoDetail;

public class LogoDetailChangeAction extends LogoAction {
	
	private float toX, toY, toWidth, toHeight, changeX, changeY, changeWidth, changeHeight, 
	originX, originY, originWidth, originHeight;
	private LogoDetail detail;
	
	public LogoDetailChangeAction(LogoDetail detail, float duration, float toX, float toY, float toWidth, float toHeight) {
		this.detail = detail;
		this.toX = toX;
		this.toY = toY;
		this.toWidth = toWidth;
		this.toHeight = toHeight;
		this.duration = duration;
		this.invDuration = 1 / duration;
		// The differences are fixed at construction, so any movement of the detail before the
		// first act call is overwritten by the tween from the recorded start.
		changeX = toX - detail.x;
		changeY = toY - detail.y;
		changeWidth = toWidth - detail.width;
		changeHeight = toHeight - detail.height;
		originX = detail.x;
		originY = detail.y;
		originWidth = detail.width;
		originHeight = detail.height;
	}
	
	@Override
	public void act (float delta) {
		super.act(delta);
		if(!done){
			// At factor 0.25, a width going from 100 to 300 becomes 100 + 200 * 0.25 = 150.
			detail.width = originWidth + changeWidth * getFactor();
			detail.height = originHeight + changeHeight * getFactor();
			detail.x = originX + changeX * getFactor();
			detail.y = originY + changeY * getFactor();
		}else{
			detail.width = toWidth;
			detail.height = toHeight;
			detail.x = toX;
			detail.y = toY;
		}
	}

}
