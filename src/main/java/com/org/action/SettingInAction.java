/*
 * Pops setting buttons in one after another. Each action grows its button from zero to 92 by 93
 * while fading it in, and halfway through starts a new SettingInAction on the next button removed
 * from the shared list. Since every chained action removes from that same list, the cascade ends
 * when it is empty. The action that finds it empty clears the setting's in-progress flag with
 * setIng(false) when its own frames run out.
 */
package com.org.action;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.example.logo_android096.MainActivity;
import com.org.widget.SettingButton;

import java.util.List;

public class SettingInAction extends Action {
	private Button recent;
	private List<Button> next;
	private float originWidth,originHeight;
	private boolean last;
	private float speedAlaph,speedWidth,speedHeight;
	private int halfTime;
	private int time;
	public static final int gtime = 8;
	private SettingButton setting;
	public SettingInAction(SettingButton setting,Button recent,List<Button> next){
		time = gtime;
		setTime();
		this.recent = recent;
		this.next = next;
		this.setting = setting;
		recent.visible = true;
		recent.color.a =0;
		originWidth = recent.width;
		originHeight = recent.height;
		recent.width = 0;
		recent.height = 0;
		// The button starts as a point at its centre; subtracting half of each width step over the
		// whole run moves x left by 46 in all, which returns it to its old x when its width was
		// 92.
		recent.x+=originWidth/2;
		recent.y+=originHeight/2;
		speedAlaph = 1/(float)time;
		speedWidth = 92f/time;
		speedHeight = 93f/time;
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
		if(time>0){	
			recent.color.a+=speedAlaph;
			recent.width+=speedWidth;
			recent.height+=speedHeight;
			recent.x-=speedWidth/2;
			recent.y-=speedHeight/2;
			// halfway through, start the animation of the next button
			if(time==halfTime){
				if(next.size()>0){
					Button nb = next.remove(0);
					nb.action(new SettingInAction(setting,nb,next));
				}
				else 
					last = true;
			}
			time--;
			if(time==0 && last){
				setting.setIng(false);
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
	public void setTime(){
		float tps = Gdx.graphics.getFramesPerSecond();
		if(tps>80)
			tps = 80;
		time = (int)(gtime*(tps / MainActivity.ref_FPS));
		// A floor of 2 keeps halfTime at least 1, so the time==halfTime check is reached before
		// time hits 0.
		if(time<=2)
			time =2;
		halfTime = time/2;
	}
}
