/*
 * Shakes a result panel vertically over a frame-rate-scaled number of frames. It moves down for
 * three frames and up for three in a repeating cycle, one step per act call regardless of delta,
 * and then returns to its starting y.
 */
package com.org.action;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.example.logo_android096.MainActivity;
import com.org.container.ResultPanel;

public class ResultPanelShakeAction extends Action{

	private int time;
	private ResultPanel result;
	public static final int gtime = 30;
	private boolean flag;
	private float initY;
	
	public ResultPanelShakeAction(ResultPanel result) {
		time = gtime;
		this.result = result;
		setTime();
		initY = result.y;
	}
	
	@Override
	public void setTarget(Actor actor) {}
	
	@Override
	public Actor getTarget() {
		return result;
	}

	@Override
	public void act(float delta) {
		// The first downward run moves 2 per frame. Once the first upward frame sets flag, every
		// move is 4, so later swings are twice as wide.
		if(time % 6 < 3){
			result.y -= !flag ? 2.0f : 4.0f;
		}else if(time % 6 >= 3){
			if(!flag)
				flag = true;
			result.y += !flag ? 2.0f : 4.0f;
		}
		time--;
		// Restoring initY on the last frame removes whatever net offset the uneven cycle left
		// behind.
		if(time == 0)
			result.y = initY;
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
