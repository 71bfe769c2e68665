/*
 * Moves a target actor linearly to a given point in the manner of MoveTo. The first time the
 * target's x reaches the detail's right edge, it starts a 0.12-second slide of the detail to x =
 * -width, fully left of zero. When that slide completes, the guess panel's swap runs.
 */
package com.org.action;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.OnActionCompleted;
import com.badlogic.gdx.scenes.scene2d.actions.MoveTo;
import com.org.container.GuessPanel;
import com.org.widget.LogoDetail;

public class DetailMovoTo extends MoveTo {

	private boolean flag;
	private LogoDetail detail;
	private GuessPanel panel;
	
	public DetailMovoTo(LogoDetail detail, float x, float y, float duration, GuessPanel guessPanel) {
		this.detail = detail;
		this.panel = guessPanel;
		this.x = x;
		this.y = y;
		this.duration = duration;
		// act interpolates with the duration fields set here, so both must be set before the
		// action runs.
		this.invDuration = 1 / duration;
	}
	
	/**
	 * Records the start point and offset from the actor's position at attach time and resets
	 * progress, so the move is measured from wherever the target is then.
	 */
	@Override
	public void setTarget(Actor actor) {
		this.target = actor;
		startX = target.x;
		startY = target.y;
		deltaX = x - target.x;
		deltaY = y - target.y;
		taken = 0;
		done = false;
	}
	
	@Override
	public void act (float delta) {
		float alpha = createInterpolatedAlpha(delta);
		if(done){
			target.x = x;
			target.y = y;
		}else{
			target.x = startX + deltaX * alpha;
			target.y = startY + deltaY * alpha;
		}
		// once the target reaches the detail, slide the detail out and swap
		if(target.x <= detail.x + detail.width && !flag){
			// flag makes the slide and swap start once, even though the position test stays true
			// on later frames.
			flag = true;
			MoveTo mt = MoveTo.$(0 - detail.width, detail.y, 0.12f);
			mt.setCompletionListener(new OnActionCompleted() {
				@Override
				public void completed(Action action) {
					panel.swap();
				}
			});
			detail.action(mt);
		}
	}
	
}
