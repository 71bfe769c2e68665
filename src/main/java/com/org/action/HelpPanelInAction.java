/*
 * Opens a help panel by growing it from zero size at its centre to its recorded bounds. Each frame
 * keeps the centre fixed and pins the back button near the top-right corner for the current size.
 */
package com.org.action;

import com.org.container.HelpPanel;

public class HelpPanelInAction extends LogoAction {

	private float originX, originY, originWidth, originHeight;
	private HelpPanel window;
	
	public HelpPanelInAction(HelpPanel window, float duration) {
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
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		if(!done){
			// Subtracting half the growth since the last frame keeps the centre fixed: growing
			// from 100 to 160 wide moves x left by 30.
			window.x -= (originWidth * getFactor() - window.width) / 2;
			window.y -= (originHeight * getFactor() - window.height) / 2;
			window.width = originWidth * getFactor();
			window.height = originHeight * getFactor();
			window.backButton.x = window.width - 30 - window.backButton.width / 4 * 3;
			window.backButton.y = window.height - 30 - window.backButton.height / 3 * 2;
		}else{
			// The last frame restores the exact recorded rectangle instead of relying on the
			// accumulated x and y shifts.
			window.width = originWidth;
			window.height = originHeight;
			window.x = originX;
			window.y = originY;
			window.backButton.x = window.width - 30 - window.backButton.width / 4 * 3;
			window.backButton.y = window.height - 30 - window.backButton.height / 3 * 2;
		}
	}

}
