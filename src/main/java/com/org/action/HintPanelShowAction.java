/*
 * Unfolds a hint panel downward from its top edge. The constructor records the size, moves y up by
 * the height and collapses the panel. Each frame grows it and lowers y by the height gained. The
 * button and pane are shown again once done.
 */
package com.org.action;

import com.org.container.HintPanel;

public class HintPanelShowAction extends LogoAction {

	private float originY, toWidth, toHeight;
	private HintPanel panel;
	
	public HintPanelShowAction(HintPanel panel, float duration) {
		this.panel = panel;
		this.duration = duration;
		toWidth = panel.width;
		toHeight = panel.height;
		originY = panel.y;
		// Raising y by the height puts the collapsed panel at the original top edge, and the
		// frames below grow it downward from there.
		panel.y += panel.height;
		panel.size(0, 0);
		panel.showButton.visible = false;
		panel.pane.visible = false;
		panel.visible = true;
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		if(!done){
			float dy = toHeight * getFactor() - panel.height;
			panel.size(toWidth * getFactor(), toHeight * getFactor());
			panel.y -= dy;
		}else{
			panel.size();
			panel.showButton.visible = true;
			panel.pane.visible = true;
		}
	}

}
