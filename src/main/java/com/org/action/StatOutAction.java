/*
 * Mirrors the grow-in cascade: each action shrinks and fades its button toward zero around its
 * center, and at the midpoint frame it starts a StatOutAction on the next listed button. On its
 * last frame it hides the button and restores alpha 1, a 92 by 93 size and fixed coordinates, so a
 * later grow-in starts from the same layout. The action that finds the list empty clears
 * statButton's busy flag when it ends.
 */
package com.org.action;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.example.logo_android096.MainActivity;
import com.org.widget.StatButton;

import java.util.List;

public class StatOutAction extends Action{
	public static final int gtime=8;											//行为时间
	private int	time=gtime;														//行为时间
	private int halfTime;														//到一半时下一个显示						
	private Button recent;														//当前正在显示的btn
	private List<Button> next;													//后面需要显示的btn
	private float originWidth;													//原来的宽度
	private float originHeight;													//原来的高度
	private float  speedAlaph;													//透明度的速度
	private float  speedWidth;													//宽的速度
	private float  speedHeight;													//高的速度
	private boolean last;
	private StatButton statButton;
			
	public StatOutAction(StatButton statButton,Button recent,List<Button> next) {
		this.setTime();
		this.recent=recent;
		this.next=next;
		this.statButton=statButton;
		originWidth=recent.width;
		originHeight=recent.height;
		speedAlaph=1f/(time);
		// Unlike the grow-in, steps come from the button's current size; for example width 92 over
		// 8 frames shrinks by 11.5 per frame.
		speedWidth=originWidth/time;
		speedHeight=originHeight/time;
	}
	public Button getRecent() {
		return recent;
	}
	public void setRecent(Button recent) {
		this.recent = recent;
	}
	@Override
	public void setTarget(Actor actor) {
	}
	@Override
	public Actor getTarget() {
		return recent;
	}
	@Override
	public void act(float delta) {
			if (time>0) {
				//执行隐藏
				recent.color.a-=speedAlaph;
				recent.width-=speedWidth;
				recent.height-=speedHeight;
				recent.x+=speedWidth/2;
				recent.y+=speedHeight/2;
				if (time==halfTime) {
					if(next.size()>0){
						Button nextButton=next.remove(0);
						nextButton.action(new StatOutAction(statButton,nextButton,next));
					}else
						last=true;
				}	
				time--;
				
				if (time==0) {
					recent.width=92;
					recent.height=93;
					// Only the achi and stat buttons get a fixed x; any other button keeps its
					// shifted x.
					if(recent==statButton.achi)
						recent.x= 101.8f;
					else if(recent==statButton.stat)
						recent.x= 191.8f;
					recent.y= 195;
					recent.color.a=1;
					recent.visible=false;
					if(last)
						statButton.setIng(false);
				}
			}			
	
	}

	@Override
	public boolean isDone() {
		return time<=0;
	}

	@Override
	public Action copy() {
		return null;
	}
	/**
	 * Frame count is 8 scaled by current FPS over MainActivity.ref_FPS, with FPS capped at 80 and
	 * at least 2 frames; for example FPS 60 with a ref_FPS of 30 gives 16 frames and a midpoint of
	 * 8.
	 */
	public void setTime(){
		float tps=Gdx.graphics.getFramesPerSecond();
		if(tps>80)
			tps=80;
		time=(int) (gtime*(tps / MainActivity.ref_FPS));
		if(time<=2)
			time=2;
		halfTime=time/2;
	}


}
