/*
 * Plays a three-step squash-and-stretch on a StageSelector by chaining StageChangeAction steps
 * through completion listeners. Each step is queued on the selector only when the previous one
 * reports completion. The width and height deltas are (-18, +18), then (+36, -36), then (-18,
 * +18), which sum to zero. This action's own act does nothing and only exposes the fin flag
 * through isDone. The selector-taking constructor starts at once, while the no-argument
 * constructor prebuilds the steps and waits for set_Actor to attach a selector and queue the first
 * step.
 */
package com.org.action;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.OnActionCompleted;
import com.org.widget.StageSelector;

public class SelectorFocusAction extends Action {
	private StageChangeAction firstStage, secondStage, thirdStage;
	private StageSelector actor;
	private float originWidth,originHeight;
	private boolean fin;
	public SelectorFocusAction(StageSelector actor){
		this.actor = actor;
		originWidth = actor.width;
		originHeight = actor.height;
		// Each later step is created inside the previous step's listener, so its StageChangeAction
		// measures the size the previous step left: a width w becomes w-18, then w+18, then w
		// again.
		firstStage = new StageChangeAction(actor,0.13f, -18, 18);
		firstStage.setCompletionListener(new OnActionCompleted() {
			
			@Override
			public void completed(Action action) {
				secondStage = new StageChangeAction(SelectorFocusAction.this.actor, 0.13f, 36, -36);
				secondStage.setCompletionListener(new OnActionCompleted() {
					
					@Override
					public void completed(Action action) {
						thirdStage = new StageChangeAction(SelectorFocusAction.this.actor, 0.13f, -18, 18);
						thirdStage.setCompletionListener(new OnActionCompleted() {
							
							@Override
							public void completed(Action action) {
								fin = true;
							}
						});
						SelectorFocusAction.this.actor.action(thirdStage);
					}
				});
				SelectorFocusAction.this.actor.action(secondStage);
			}
		});
		actor.action(firstStage);
	}
	/**
	 * In this reusable form the selector stays null until set_Actor is called, and only here does
	 * the final step also call end() to snap position and size back to the selector's initial
	 * values.
	 */
	public SelectorFocusAction(){
		firstStage = new StageChangeAction(0.13f, -18, 18);
		secondStage = new StageChangeAction(0.13f, 36, -36);
		thirdStage = new StageChangeAction(0.13f, -18, 18);
		firstStage.setCompletionListener(new OnActionCompleted() {
			
			@Override
			public void completed(Action action) {
				secondStage.setCompletionListener(new OnActionCompleted() {
					
					@Override
					public void completed(Action action) {
						thirdStage.setCompletionListener(new OnActionCompleted() {
							
							@Override
							public void completed(Action action) {
								fin = true;
								end();
							}
						});
						actor.action(thirdStage);
					}
				});
				actor.action(secondStage);
			}
		});
	}
	public void set_Actor(StageSelector actor){
		this.actor = actor;
		init();
		firstStage.set_StageSelector(actor);
		secondStage.set_StageSelector(actor);
		thirdStage.set_StageSelector(actor);
		actor.action(firstStage);
	}
	public void init() {
		originWidth = actor.width;
		originHeight = actor.height;
		fin = false;
	}
	@Override
	public void setTarget(Actor actor) {
	}
	@Override
	public Actor getTarget() {
		return actor;
	}
	@Override
	public void act(float delta) {
	}
	@Override
	public Action copy() {
		return null;
	}
	public void end(){
		fin = true;
		actor.x = actor.initX;
		actor.y = actor.initY;
		actor.width = actor.originWidth;
		actor.height = actor.originHeight;
	}
	@Override
	public boolean isDone() {
		return fin;
	}

}
