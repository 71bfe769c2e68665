/*
 * Shows one button that either reveals a hint or opens the hint shop, depending on whether hints
 * remain. act switches between the two styles every frame from Setting.hint_num, and click
 * branches on whichever style is showing.
 */
package com.org.widget;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.org.comman.AudioProcess;
import com.org.comman.Setting;
import com.org.container.HintPanel;
import com.org.container.ShopPanel;

public class HintButton extends Button implements ClickListener {
	
	private ButtonStyle hint,buy;
	
	private HintPanel panel;
	public HintButton(ButtonStyle style,ButtonStyle buy,HintPanel panel) {
		super(style);     
		this.hint = style;
		this.buy = buy;
		this.panel = panel;
		setClickListener(this);
	}

	@Override
	public void click(Actor actor, float x, float y) {
		AudioProcess.play(2, 1);
		// With the hint style and hints left, the hint for the panel's recent item is shown; if
		// the count ran out since the last act, the shop opens instead.
		if (getStyle() == hint) {
			if(Setting.hint_num>0){
				panel.showHint(panel.panel.getRecentItem());
			}else{
				panel.panel.showShop(ShopPanel.type_hint);
			}
		} else {
			panel.showShop(ShopPanel.type_hint);
		} 
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		if (Setting.hint_num>0 && getStyle() != hint) {
			this.setStyle(hint);
		} else if (Setting.hint_num<=0  && getStyle() != buy) {
			this.setStyle(buy);
		}
	}
	@Override
	public Actor hit(float x, float y) {
		// Touches count up to 20 px beyond the left, right and bottom edges and 15 px above the
		// top.
		if(x>-20&&x<width+20&&y>-20&&y<height+15){
			return this;
		}
		return null ; 
	} 
}
