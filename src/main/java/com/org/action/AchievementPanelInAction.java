/*
 * Grows an achievement panel from zero size at its centre out to its original bounds over a fixed
 * duration, using LogoAction's elapsed-time factor. The constructor records the original
 * rectangle, collapses the panel and hides the first six entries of its list. The first act call
 * gives each of those entries its own AchievementTipInAction for the time that remains. Every
 * later call keeps the panel centred and places its back button from the current size.
 */
package com.org.action;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.org.container.AchievementPanel;

public class AchievementPanelInAction extends LogoAction {

	private float originX, originY, originWidth, originHeight;
	private AchievementPanel window;
	/**
	 * Stays true until the first act call has started the six tip animations, so they are created
	 * only once.
	 */
	private boolean flag = true;
	
	public AchievementPanelInAction(AchievementPanel window, float duration) {
		this.window = window;
		originX = window.x;
		originY = window.y;
		originWidth = window.width;
		originHeight = window.height;
		this.duration = duration;
		window.height = 0;
		window.width = 0;
		window.x += originWidth / 2;
		window.y += originHeight / 2;
		
		Actor tip = null;
		for(int i = 0; i < 6; i++){
			tip = window.list.get(i);
			tip.visible = false;
		}
	}

	@Override
	public void act(float delta) {
		Actor tip = null;
		if(flag){
			for(int i = 0; i < 6; i++){
				tip = window.list.get(i);
				tip.action(new AchievementTipInAction(tip, duration - taken, 5 - i));
			}
			flag = false;
		}
		super.act(delta);
		if(!done){
			// Moving x left by half the growth since the last frame keeps the centre fixed: for a
			// 400-wide panel at factor 0.5 with width 100, x moves left by (200 - 100) / 2 = 50.
			window.x -= (originWidth * getFactor() - window.width) / 2;
			window.y -= (originHeight * getFactor() - window.height) / 2;
			window.width = originWidth * getFactor();
			window.height = originHeight * getFactor();
			window.backButton.x = window.width - 10 - window.backButton.width / 4 * 3 - 6;
			window.backButton.y = window.height - 18 - window.backButton.height / 4 * 3 + 2;
		}else{
			window.width = originWidth;
			window.height = originHeight;
			window.x = originX;
			window.y = originY;
			window.backButton.x = window.width - 10 - window.backButton.width / 4 * 3 - 6;
			window.backButton.y = window.height - 18 - window.backButton.height / 4 * 3 + 2;
		}
	}

}
