/*
 * Shakes a StageSelector sideways for a number of frames scaled by the current frame rate, then
 * calls reinit() on it once the count runs out.
 */
package com.org.action;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.example.logo_android096.MainActivity;
import com.org.widget.StageSelector;

public class SelectorLockAction  extends Action{
	private int time;
	public static final int gtime = 30;
	private StageSelector selector;
	public SelectorLockAction(StageSelector selector){
		time = gtime;
		this.selector = selector;
		setTime();
	}
	@Override
	public void setTarget(Actor actor) {
	}
	@Override
	public Actor getTarget() {
		return selector;
	}
	@Override
	public void act(float delta) {
		// shake the selector left and right around its initial position
		if(time%6<3 && selector.x>selector.initX-7)
			selector.x-=2;
		else if(time%6>=3 && selector.x<selector.initX+7)
			selector.x+=2;
		time--;
		if(time==0)
			selector.reinit();
	}
	@Override
	public boolean isDone() {
		return time<=0;
	}
	@Override
	public Action copy() {
		return null;
	}
	public void setTime(){
		// scale the frame count by the current fps, capped at 80
		float tps = Gdx.graphics.getFramesPerSecond();
		if(tps>80)
			tps = 80;
		time = (int)(gtime*(tps / MainActivity.ref_FPS));
		if(time<1)
			time=1;
	}
}
