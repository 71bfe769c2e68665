/*
 * Slides one achievement tip up from far below into the position it had at construction, growing
 * it and fading it from 0.4 to full opacity over the given duration.
 */
package com.org.action;

import com.badlogic.gdx.scenes.scene2d.Actor;

public class AchievementTipInAction extends LogoAction {

	private float changeWidth, changeHeight, changeX, changeY, startY, startX;
	private Actor tip;
	
	public AchievementTipInAction(Actor tip, float duration, int index) {
		this.tip = tip;
		this.duration = duration;
		tip.visible = true;
		changeWidth = tip.width - 61;
		changeHeight = tip.height - 76;
		changeX = tip.x - 28;
		// Offsets are taken from the fixed start point, so startY + changeY equals the original
		// tip.y. Each higher index starts 70 units further down and, with the same duration,
		// travels further.
		changeY = tip.y - index * 70 - 1060;
		startY = index * 70 + 1060;
		tip.y = startY;
		startX = 28;
		tip.x = startX;
		tip.color.a = 0.4f;
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		if(!done){
			tip.width = changeWidth * getFactor() + 61;
			tip.height = changeHeight * getFactor() + 76;
			tip.x = startX + changeX * getFactor();
			tip.y = startY + changeY * getFactor();
			tip.color.a = 0.4f + 0.6f * getFactor();
		}else{
			tip.width = changeWidth + 61;
			tip.height = changeHeight + 76;
			tip.y = changeY + startY;
			tip.x = startX + changeX;
			tip.color.a = 1;
		}
	}

}
