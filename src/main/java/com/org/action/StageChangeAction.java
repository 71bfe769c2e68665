/*
 * Resizes a StageSelector by fixed width and height deltas over a duration, measured from the size
 * it had when the selector was attached. Each frame it also moves the selector by half of that
 * frame's size change, so its centre stays put.
 */
package com.org.action;

import com.org.widget.StageSelector;

public class StageChangeAction extends LogoAction {
	private StageSelector sel;
	private float originWidth,originHeight,changeWidth,changeHeight,disWidth,disHeight;
	public StageChangeAction(StageSelector sel,float duration,float changeWidth,float changeHeight){
		this.sel = sel;
		this.duration = duration;
		this.changeWidth = changeWidth;
		this.changeHeight = changeHeight;
		originWidth = sel.width;
		originHeight = sel.height;
	}
	/**
	 * Leaves the selector unset, so set_StageSelector must be called before act; that call also
	 * re-measures the start size and resets progress, so the action can be replayed.
	 */
	public StageChangeAction(float duration,float changeWidth,float changeHeight){
		this.duration = duration;
		this.changeWidth = changeWidth;
		this.changeHeight = changeHeight;
	}
	public void set_StageSelector(StageSelector sel){
		this.sel = sel;
		init();
		done = false;
		taken= 0;
	}
	@Override
	public void init() {
		super.init();
		originWidth = sel.width;
		originHeight = sel.height;
	}
	@Override
	public void act(float delta) {
		super.act(delta);
		 if(!done){
			float cw = sel.width;
			float ch = sel.height;
			sel.width = originWidth + changeWidth*getFactor();
			sel.height = originHeight + changeHeight*getFactor();
			// keep the selector centred while resizing
			sel.x += (cw-sel.width)/2;
			sel.y +=(ch-sel.height)/2;
		} else{
			// Snaps to the exact target and shifts by half the leftover: with origin 100, change
			// -18 and a width of 84 before the last frame, disWidth is 2, the width becomes 82 and
			// x moves right by 1.
			disWidth = sel.width - originWidth - changeWidth;
			disHeight = sel.height - originHeight - changeHeight;
			sel.width = originWidth + changeWidth;
			sel.height = originHeight + changeHeight;
			sel.x += disWidth/2;
			sel.y +=disHeight/2;
		}
		sel.sizeSelf();
	}
	
}
