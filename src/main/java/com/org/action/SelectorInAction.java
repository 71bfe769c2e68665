/*
 * Grows a StageSelector from half size and 0.3 alpha to full size at its initX/initY position over
 * 0.25 seconds, interpolating with getFactor() on every act. The constructor and init() do the
 * same setup; init() serves selectors attached later through set_StageSelector. On completion the
 * selector is snapped to its final state and told through ActionCompeleted().
 */
package com.org.action;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.org.widget.StageSelector;

public class SelectorInAction extends LogoAction {
	private StageSelector actor;
	private float originWidth,originHeight,changeWidth,changeHeight,startX,startY,changeX,changeY,changeAlaph;

	public SelectorInAction(StageSelector actor){
		this.actor =  actor;
		duration = 0.25f;
		originWidth = actor.width;
		originHeight = actor.height;
		actor.width/=2;
		actor.height/=2;
		changeWidth = originWidth-actor.width;
		changeHeight = originHeight - actor.height;
		// After halving, width/2 is a quarter of the original, so the half-size box stays centred:
		// a 200-wide selector becomes 100 wide with x moved right by 50.
		actor.x+=actor.width/2;
		actor.y+=actor.height/2;
		startX = actor.x;
		startY = actor.y;
		changeX = actor.initX-actor.x;
		changeY = actor.initY-actor.y;
		actor.color.a = 0.3f;
		changeAlaph = 1-actor.color.a;
		actor.fadeIn();
	
	}
	public SelectorInAction(){
		
	}
	public void set_StageSelector(StageSelector actor){
		this.actor = actor;
		init();
	}
	@Override
	public void init() {
		super.init();
		duration = 0.25f;
		originWidth = actor.width;
		originHeight = actor.height;
		actor.width/=2;
		actor.height/=2;
		changeWidth = originWidth-actor.width;
		changeHeight = originHeight - actor.height;
		actor.x+=actor.width/2;
		actor.y+=actor.height/2;
		startX = actor.x;
		startY = actor.y;
		changeX = actor.initX-actor.x;
		changeY = actor.initY-actor.y;
		actor.color.a = 0.3f;
		changeAlaph = 1-actor.color.a;
		actor.fadeIn();
	}
	@Override
	public Actor getTarget() {
		return actor;
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		if(!done){
			// At factor 0 the width is originWidth/2 and at factor 1 it is originWidth, because
			// changeWidth is the other half.
			actor.width = originWidth/2 + changeWidth*getFactor();
			actor.height = originHeight/2 + changeHeight*getFactor();
			actor.x = startX + changeX*getFactor();
			actor.y = startY + changeY*getFactor();
			actor.sizeSelf();
			actor.color.a = 0.3f + changeAlaph*getFactor();
		}else{ 
			actor.width = originWidth;
			actor.height = originHeight;
			actor.x = actor.initX;
			actor.y = actor.initY;
			actor.sizeSelf();
			actor.color.a=1;
			actor.ActionCompeleted();
		}
	}

}
