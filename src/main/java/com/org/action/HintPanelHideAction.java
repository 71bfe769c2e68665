/*
 * Shrinks a hint panel toward 30 percent of its size with its top edge held in place. Its button
 * and pane are hidden first. When done, it resets the size through size() and hides the panel.
 */
package com.org.action;

import com.org.container.HintPanel;

public class HintPanelHideAction extends LogoAction {

	private HintPanel panel;
	private float originWidth, originHeight, originY;
	
	public HintPanelHideAction(HintPanel panel, float duration) {
		this.panel = panel;
		this.duration = duration;
		originY = panel.y;
		originWidth = panel.width;
		originHeight = panel.height;
		panel.showButton.visible = false;
		panel.pane.visible = false;
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		if(!done){
			// dy is this frame's height change: shrinking from 200 to 180 gives dy = -20, and
			// subtracting it raises y by 20.
			float dy = originHeight - originHeight * 0.7f * getFactor() - panel.height;
			panel.size(originWidth - originWidth * 0.7f * getFactor(), originHeight - originHeight * 0.7f * getFactor());
			panel.y -= dy;
		}else{
			panel.size();
			panel.visible = false;
		}
	}

}
