/*
 * Shakes a LogoDetail sideways for 0.4 s, then puts it back at its starting x. In each six frames
 * it moves left three times, then right three times. Steps are 1 pixel until the first right move
 * and 2 after that, so it swings between initX-3 and initX+3.
 */
package com.org.action;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.org.widget.LogoDetail;

public class WrongAnswerAction extends LogoAction {
	private LogoDetail detail;
	private int step;
	private int time;
	private float initX;
	public WrongAnswerAction(LogoDetail detail) {
		this.detail=detail;
		this.duration=0.4f;
		initX=detail.x;
	}
	@Override
	public Actor getTarget() {
		return detail;
		
	}
	@Override
	public void act(float delta) {
		super.act(delta);
		if(!done){
			if(time%6<3){
				detail.x=detail.x-1-step;
			}else if(time%6>=3){
				if(step==0)
					step=1;
				detail.x=detail.x+1+step;
			}
			time++;
		}
		else 
			detail.x=initX; 
	}


}
