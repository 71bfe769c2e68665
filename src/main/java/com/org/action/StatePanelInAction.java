/*
 * Grows a StatePanel from zero size about its center back to its original bounds, using
 * LogoAction's duration, taken, done and getFactor. The constructor hides the last ten tips. On
 * the first act call it starts a StateTipInAction on each of them, giving each the remaining
 * duration and an index from 9 for the last tip down to 0. The back button is placed again every
 * frame from the panel's current width and height.
 */
package com.org.action;

import android.util.Log;

import com.org.container.StatePanel;

public class StatePanelInAction extends LogoAction {
	private StatePanel window;
	private float originWidth;													//原来的宽度
	private float originHeight;													//原来的高度
	private float originX;
	private float originY;
	private boolean flag=true;
	public StatePanelInAction(StatePanel window,float duration) {
		this.window=window;
		originX=window.x;															//x
		originY=window.y;															//y
		originWidth=window.width;													//宽度
		originHeight=window.height;													//高度
		this.duration=duration;			
		window.height=0;
		window.width=0;
		window.x+=originWidth/2;
		window.y+=originHeight/2;
		for(int i=window.tips.size()-1;i>window.tips.size()-11;i--){
			window.tips.get(i).visible=false;
		}
		flag=true;
	}
	@Override
	public void act(float delta) {
		if(flag){
			//确保这里只执行一次，才不会重复的出现
			for(int i=window.tips.size()-1;i>window.tips.size()-11;i--){
				window.tips.get(i).action(new StateTipInAction(window.tips.get(i),duration-taken,9-(window.tips.size()-1-i)));
				Log.i("test", " the paneltip action");
			}
			flag=false;
		}
		super.act(delta);
		if(!done){
			// Shifting by half the size change keeps the center fixed while width and height
			// follow the factor.
			window.x-=(originWidth*getFactor()-window.width)/2;
			window.y-=(originHeight*getFactor()-window.height)/2;
			window.width=originWidth*getFactor();
			window.height=originHeight*getFactor();
			window.backButton.x=window.width-10-(window.backButton.width/4)*3-6;
			window.backButton.y=window.height-18-(window.backButton.height/4)*3+2;
		}
		else{
			window.width=originWidth;
			window.height=originHeight;
			window.x=originX;
			window.y=originY;
			window.backButton.x=window.width-10-(window.backButton.width/4)*3-6;
			window.backButton.y=window.height-18-(window.backButton.height/4)*3+2;
		}
	}

}
