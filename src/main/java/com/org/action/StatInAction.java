/*
 * Plays a grow-and-fade-in animation along a chain of buttons, one button per action. The
 * constructor shows the button at zero alpha and zero size at its original center. Each act call
 * adds fixed alpha and size steps and moves the origin back by half the size step, so the button
 * grows around its center. At the midpoint frame it takes the next button off the shared list and
 * starts a new StatInAction on it, which staggers the buttons into a cascade.
 */
package com.org.action;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.example.logo_android096.MainActivity;
import com.org.widget.StatButton;

import java.util.List;

public class StatInAction extends Action{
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
	
	public StatInAction(StatButton statButton,Button recent,List<Button> next) {
		this.setTime();
		this.recent=recent;
		this.next=next;
		this.statButton=statButton;
		recent.visible=true;
		recent.color.a=0;
		originWidth=recent.width;
		originHeight=recent.height;
		recent.width=0;
		recent.height=0;
		recent.x+= originWidth/2;
		recent.y+= originHeight/2;
		// Steps are sized so the button ends at alpha 1 and 92 by 93 whatever its original size;
		// with 8 frames they are 0.125, 11.5 and 11.625.
		speedAlaph=1f/(time);
		speedWidth=92f/time;
		speedHeight=93f/time;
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
				//执行显示
				recent.color.a+=speedAlaph;
				recent.width+=speedWidth;
				recent.height+=speedHeight;
				recent.x-=speedWidth/2;
				recent.y-=speedHeight/2;
				
				if (time==halfTime) {
					if(next.size()>0){
						// Every action in the chain holds the same list, so removing here hands
						// each button out exactly once.
						Button nextButton=next.remove(0);
						nextButton.action(new StatInAction(statButton,nextButton,next));
					}else
						last=true;
				}	

				time--;
				
				// Only the action that found the list empty clears the busy flag on statButton.
				if (time==0&&last) 
					statButton.setIng(false);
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
