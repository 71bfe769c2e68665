/*
 * Grows a good item from zero size while moving it from a given point to the position it had when
 * the action was obtained. Instances come from a pool. The static $ factory resets every field it
 * uses on a pooled instance, clears the item's size, places it at the start point and returns the
 * action. finish returns the instance to the pool, so the same object may be handed out again by a
 * later $ call.
 */
package com.org.action;

import com.badlogic.gdx.scenes.scene2d.actions.ActionResetingPool;
import com.org.widget.GoodItem;

public class GoodItemInAction extends LogoAction {

	private float orginWidth, originHeight;
	private float startHeight, startWidth;
	private float changeWidth, changeHeight;
	private float startY, startX, changeY, changeX;
	private GoodItem tip;
	
	/**
	 * The pool starts with room for 8 and keeps at most 100 idle instances.
	 */
	private static final ActionResetingPool<GoodItemInAction> pool = new ActionResetingPool<GoodItemInAction>(8, 100) {
		@Override
		protected GoodItemInAction newObject () {
			return new GoodItemInAction();
		}
	};
	
	public static GoodItemInAction $(GoodItem tip, float time, float x, float y) {
		GoodItemInAction action = pool.obtain();
		action.tip = tip;
		action.tip.visible = true;
		action.taken = 0;
		action.done = false;
		action.duration = time;
		action.orginWidth = tip.width;
		action.originHeight = tip.height;
		action.tip.width = 0;
		action.tip.height = 0;
		// Both start sizes are 0 because the size was just cleared, so each change equals the
		// original size.
		action.startWidth = tip.width;
		action.startHeight = tip.height;
		action.changeWidth = action.orginWidth - tip.width;
		action.changeHeight = action.originHeight - tip.height;
		action.lastDelta = 0;
		action.changeX = action.tip.x - x;
		action.changeY = action.tip.y - y;
		action.tip.y = action.startY = y;
		action.tip.x = action.startX = x;
		return action;
	}
	
	/**
	 * Private, so instances are created only by the pool and handed out through $.
	 */
	private GoodItemInAction () {}
	
	@Override
	public void finish() {
		super.finish();
		pool.free(this);
	}

	@Override
	public void act(float delta) {
		// smooth out sudden jumps in frame delta
		if(lastDelta != 0 && delta - lastDelta > 0.003f)
			delta = lastDelta + 0.003f;
		else if(lastDelta != 0 && lastDelta - delta > 0.003f)
			delta = lastDelta - 0.003f;
		// With the clamp above, a delta of 0.030 after 0.016 is treated as 0.019. The first call
		// is never clamped because lastDelta starts at 0.
		lastDelta = delta;
		super.act(delta);
		float factor = getFactor();
		if(!done){
			tip.width = startWidth + changeWidth * factor;
			tip.height = startHeight + changeHeight * factor;
			tip.y = startY + changeY * factor;
			tip.x = startX + changeX * factor;
		}else{
			tip.width = orginWidth;
			tip.height = originHeight;
			tip.y = startY + changeY;
			tip.x = startX + changeX;
			tip.color.a = 1;
		}
	}

}
