/*
 * Hides setting buttons one after another by shrinking each toward its centre while fading it out.
 * Halfway through, each action starts a new SettingOutAction on the next button removed from the
 * shared list. When a button's frames run out, it is reset to 92 by 93, alpha 1 and a fixed row
 * position, then made invisible, so a later SettingInAction finds it laid out again. The action
 * that found the list empty clears the setting's in-progress flag through setIng(false).
 */
package com.org.action;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.example.logo_android096.MainActivity;
import com.org.LogoGame;
import com.org.widget.SettingButton;

import java.util.List;

public class SettingOutAction extends Action {
	private Button recent;
	private List<Button> next;
	private float originWidth,originHeight;
	private boolean last;
	private float speedAlaph,speedWidth,speedHeight;
	private int halfTime;
	private int time;
	private float btn_offset;
	public static final int gtime = 8;
	private SettingButton setting;
	public SettingOutAction(SettingButton setting,Button recent,List<Button> next){
		time = gtime;
		setTime();
		this.recent = recent;
		this.next = next;
		this.setting = setting;
		originWidth = recent.width;
		originHeight = recent.height;
		speedAlaph = 1/(float)time;
		speedWidth = originWidth/time;
		speedHeight = originHeight/time;
		// This is the left edge of the first button in the fixed row, and the others sit 90 and
		// 180 past it; for example, a CAMERA_WIDTH of 968 gives x values of 100, 190 and 280.
		btn_offset = (LogoGame.CAMERA_WIDTH - 468f) / 5f;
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
			recent.color.a-=speedAlaph;
			recent.width-=speedWidth;
			recent.height-=speedHeight;
			recent.x+=speedWidth/2;
			recent.y+=speedHeight/2;
			// halfway through, start the animation of the next button
			if(time==halfTime){
				if(next.size()>0){
					Button nb = next.remove(0);
					nb.action(new SettingOutAction(setting,nb,next));
				}
				else 
					last = true;
			}
			time--;
			if(time==0){
				// restore the button's layout and hide it
				recent.width = 92;
				recent.height = 93;
				if(recent == setting.sound)
					recent.x = btn_offset;
				else if(recent == setting.reset)
					recent.x = btn_offset +90;
				else
					recent.x = btn_offset + 180;
				recent.y = 100+95;
				recent.color.a = 1;
				recent.visible = false;
				if(last)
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
		if(time<=2)
			time =2;
		halfTime = time/2;
	}
}
