/*
 * Fades a StageLock out by lowering its alpha a fixed amount per frame for a frame count scaled by
 * the current frame rate.
 */
package com.org.action;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.example.logo_android096.MainActivity;
import com.org.widget.StageLock;

public class SelectorUnlockAction extends Action {
	private int time;
	public static final int gtime = 25;
	private StageLock lock;
	private float speed;
	public SelectorUnlockAction(StageLock lock){
		time = gtime;
		setTime();
		this.lock = lock;
		// Computed after setTime so that the step matches the scaled count: with 25 frames, alpha
		// drops 0.04 per act, from 1 to 0.
		speed = 1/(float)time;
	}
	@Override
	public void act(float delta) {
		if(time>0){
			lock.color.a-=speed;
			time--;
		}
	}
	@Override
	public Action copy() {
		return null;
	}
	@Override
	public Actor getTarget() {
		return lock;
	}
	@Override
	public boolean isDone() {
		return time<=0;
	}
	@Override
	public void setTarget(Actor actor) {
		
	}
	public void setTime(){
		float tps = Gdx.graphics.getFramesPerSecond();
		if(tps>80)
			tps = 80;
		time = (int)(gtime*(tps / MainActivity.ref_FPS));
		if(time<1)
			time=1;
	}
}
