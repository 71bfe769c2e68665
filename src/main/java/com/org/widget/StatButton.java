/*
 * Toggles the stat button in or out with an action that is also given the achi button, and calls
 * doClick on the linked SettingButton each time. flag says whether the next click slides in. ing
 * blocks clicks until setIng(false) or end() clears it.
 */
package com.org.widget;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.org.action.StatInAction;
import com.org.action.StatOutAction;
import com.org.comman.AudioProcess;

import java.util.ArrayList;
import java.util.List;

public class StatButton extends Button implements ClickListener{
	public Button achi,stat;
	private boolean flag=true,ing=false;
	public SettingButton setting;
	
	public StatButton(ButtonStyle style,Button achi,Button stat){
		super(style);
		this.achi=achi;
		this.stat=stat;
		this.setClickListener(this);
	}
	
	public void setIng(boolean ing) {
		this.ing = ing;
	}

	@Override
	public void click(Actor actor, float x, float y) {
		if(!ing){
			if(this.flag){
				List<Button> acs=new ArrayList<Button>();
				acs.add(achi);
				stat.action(new StatInAction(this,stat,acs));
				ing=true;
			
			}else{
				List<Button> acs=new ArrayList<Button>();
				acs.add(achi);
				stat.action(new StatOutAction(this,stat,acs));
				ing=true;
			}
			// setting is a public field with no default, so it must be assigned before a click
			// gets past the ing check.
			setting.doClick();
			this.flag=!flag;
		}
		// The sound also plays for clicks that are ignored during an animation.
		AudioProcess.play(2, 1);
	}

	/**
	 * Acts only when open (flag false). It slides achi out and marks the button closed.
	 */
	public void doClick(){
		if(!flag){
			List<Button> acs=new ArrayList<Button>();
			acs.add(stat);
			achi.action(new StatOutAction(this,achi,acs));
			ing=true;
			this.flag=true;
		}
	}
	
	public void end(){
		this.flag=true;
		achi.width=92;
		achi.height=93;
		achi.color.a=1;
		achi.visible=false;
		stat.width=92;
		stat.height=93;
		stat.color.a=1;
		stat.visible=false;
		setIng(false);
	}
	
	/**
	 * Actions are cleared first so that no running one overrides the reset in end.
	 */
	public void init(){
		achi.clearActions();
		stat.clearActions();
		this.end();
	}
}
