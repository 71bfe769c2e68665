/*
 * Slides and fades a state tip into place. The constructor notes the tip's laid-out bounds, then
 * puts it at x 25, y index*45-165 and alpha 0.3. Each act moves it back to those bounds by
 * getFactor, growing it from 51 by 45 at factor 0 and raising alpha to 1. For example, index 9
 * starts at y 240 and index 0 at y -165.
 */
package com.org.action;

import com.badlogic.gdx.scenes.scene2d.Actor;

public class StateTipInAction extends LogoAction{
	
	private Actor tip;
	private float startY;
	private float startX;
	private float changeX;
	private float changeY;
	private float changeWidth;
	private float changeHeight;
	

	public StateTipInAction(Actor tip,float duration,int index) {
		this.tip=tip;
		this.duration=duration;							//行为时间
		tip.visible=true;
		changeWidth=tip.width-51;
		changeHeight=tip.height-45;
		changeX=tip.x-25;
		changeY=tip.y-(index)*45+165;
		startY=(index)*45-165;
		tip.y=startY;
		startX=25;
		tip.x=startX;
		tip.color.a=0.3f;
	
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		if(!done){
			tip.width=changeWidth*getFactor()+51;
			tip.height=changeHeight*getFactor()+45;
			tip.y=startY+changeY*getFactor();
			tip.x=startX+changeX*getFactor();
			tip.color.a=0.3f+0.7f*getFactor();
		}else{
			tip.width=changeWidth+51;
			tip.height=changeHeight+45;
			tip.y=changeY+startY;
			tip.x=startX+changeX;
			tip.color.a=1f;
		}
	}
	
}
