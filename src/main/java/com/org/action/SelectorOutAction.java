/*
 * Shrinks and fades a StageSelector to nothing in place over a third of a frame count scaled by
 * the frame rate, moving it by half of each size step to keep its centre fixed.
 */
package com.org.action;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.example.logo_android096.MainActivity;
import com.org.widget.StageSelector;

public class SelectorOutAction extends Action {
	private int time;
	public static final int gtime =  30;
	private int totalTime;
	private StageSelector actor;
	private float outSpeed;
	private float alphaSpeed;
	public SelectorOutAction(StageSelector actor){
		time = gtime;
		this.actor = actor;
		
		setTime();
		// Example: a 120-wide selector with time 30 gives totalTime 10, so width and height each
		// lose 12 per frame and alpha loses 0.1, reaching zero after ten calls to act; height uses
		// the same step derived from width.
		totalTime = time/3;
		outSpeed = actor.width/totalTime;
		alphaSpeed = 1f/totalTime;
	}
	@Override
	public void setTarget(Actor actor) {
	}
	@Override
	public Actor getTarget() {
		return actor;
	}
	@Override
	public void act(float delta) {
		if(totalTime>= 0){
			actor.width-=outSpeed;
			actor.height-=outSpeed;
			actor.color.a-=alphaSpeed;
			actor.x+=outSpeed/2;
			actor.y+=outSpeed/2;
			actor.sizeSelf();
		}
		totalTime--;
	}
	@Override
	public boolean isDone() {
		return totalTime<=0;
	}
	public void setTime(){
		float tps = Gdx.graphics.getFramesPerSecond();
		if(tps>80)
			tps = 80;
		time = (int)(gtime*(tps / MainActivity.ref_FPS));
		// totalTime is a third of time, so it needs at least 3.
		if(time<3)
			time=3;
	}
	@Override
	public Action copy() {
		return null;
	}

}
