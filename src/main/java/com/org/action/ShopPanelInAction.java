/*
 * Opens a ShopPanel from a 150 by 280 box centred on its final rectangle, growing it back to its
 * recorded position and size while its contents stay hidden. Instances come only from the pooled
 * static $ factory, which records the target rectangle, collapses the window and hides the items,
 * dollar image, tip and back button. act then interpolates the rectangle, the back button's corner
 * placement, the tip's proportional size and the white strips' alpha by getFactor(). Once done,
 * act snaps everything to its final values and shows the hidden widgets.
 */
package com.org.action;

import com.badlogic.gdx.scenes.scene2d.actions.ActionResetingPool;
import com.org.container.ShopPanel;

public class ShopPanelInAction  extends LogoAction {
	private ShopPanel window;
	private float originX,originY,originWidth,originHeight,changeWidth,changeHeight,startX,startY,changeX,changeY;
	private float tipWidth;
	public static ShopPanelInAction $(ShopPanel window,float duration){
		ShopPanelInAction action = pool.obtain();
		action.window = window;
		action.taken=0;
		action.duration = duration;
		action.originX = window.x;
		action.originY = window.y;
		action.originWidth = window.width;
		action.originHeight = window.height;
		action.window.width = 150;
		action.window.height = 280;
		// Centres the small box: a 450 by 700 window shifts right by 150 and up by 210.
		action.window.x+=(action.originWidth - 150)/2;
		action.window.y+=(action.originHeight - 280)/2;
		action.startX = window.x;
		action.startY = window.y;
		action.changeX = action.originX - action.startX;
		action.changeY = action.originY - action.startY;
		action.changeWidth = action.originWidth - 150;
		action.changeHeight = action.originHeight - 280;
		action.tipWidth = window.tip.width;
		action.done = false;
		action.lastDelta=0;
		for(int i =0;i<window.items.size();i++){
			window.items.get(i).visible = false;
		}
		if(window.dollarImg!=null)
			window.dollarImg.visible = false;
		window.tip.visible = false;
		if(window.backButton!=null)
			window.backButton.visible = false;
		return action;
	}
	/**
	 * The pool starts with room for one instance and keeps at most 100 freed ones.
	 */
	private static final ActionResetingPool<ShopPanelInAction> pool = new ActionResetingPool<ShopPanelInAction>(1, 100) {
		@Override
		protected ShopPanelInAction newObject () {
			return new ShopPanelInAction();
		}
	};
	private ShopPanelInAction(){
		
	}
	@Override
	public void finish() {
		super.finish();
		// After this the instance can be handed out again by $, so callers must not keep using it.
		pool.free(this);
	}
	@Override
	public void act(float delta) {
		// limit how much the frame delta may change between frames
		if(lastDelta!=0 && delta-lastDelta>0.003f)
			delta = lastDelta+0.003f;
		else if(lastDelta!=0 && lastDelta-delta>0.003f)
			delta = lastDelta-0.003f;
		lastDelta = delta;
		super.act(delta);
			float alaph = getFactor();
		if(!done ){
			window.x = startX + changeX * alaph;
			window.y = startY + changeY * alaph;
			window.width = 150 + changeWidth * alaph;
			window.height = 280 + changeHeight * alaph;
			window.backButton.x = window.width-10 - window.backButton.width/4*3 -6;
			window.backButton.y = window.height-18 - window.backButton.height/4*3 +2;
			window.topWhite.color.a = alaph;
			window.bottomWhite.color.a = alaph;
			// The tip is scaled in proportion to the window's current size against fixed reference
			// sizes, so it reaches tipWidth by 70 only in the final snap.
			window.tip.width = tipWidth*window.width/453f;
			window.tip.height = 70*window.height/709f;
			window.tip.y = window.height-44 - window.tip.height;
		} else {
			window.width = originWidth;
			window.height = originHeight;
			window.x = originX;
			window.y = originY;
			window.backButton.x = window.width-10 - window.backButton.width/4*3 -6;
			window.backButton.y = window.height-18 - window.backButton.height/4*3 +2;
			window.tip.width = tipWidth;
			window.tip.height = 70;
			window.topWhite.color.a = 1;
			window.bottomWhite.color.a = 1;
			window.tip.y = window.height-44 - window.tip.height;
			for(int i =0;i<window.items.size();i++){
				window.items.get(i).visible = true;
			}
			if(window.dollarImg!=null)
				window.dollarImg.visible = true;
			window.tip.visible = true;
			if(window.backButton!=null)
				window.backButton.visible = true;
		}
	}
}
