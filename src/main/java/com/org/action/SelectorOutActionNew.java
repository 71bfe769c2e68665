/*
 * Runs the same three-step squash-and-stretch as SelectorFocusAction on a StageSelector and then a
 * SelectorOutAction that shrinks and fades it, each step chained from the previous one's
 * completion listener. All steps are queued directly on the selector. This action's act does
 * nothing, and isDone only reports the fin flag, which is set once the shrink finishes. end() puts
 * the selector back at initX/initY with the size recorded at construction.
 */
package com.org.action;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.OnActionCompleted;
import com.org.widget.StageSelector;

public class SelectorOutActionNew  extends Action {
	private StageChangeAction firstStage,secondStage,thirdStage;
	private SelectorOutAction fourthStage;
	private StageSelector actor;
	private float originWidth,originHeight;
	private boolean fin;
	public SelectorOutActionNew(final StageSelector actor){
		this.actor = actor;
		originWidth = actor.width;
		originHeight = actor.height;
		firstStage = new StageChangeAction(actor,0.13f, -18, 18);
		firstStage.setCompletionListener(new OnActionCompleted() {
			
			@Override
			public void completed(Action action) {
				secondStage = new StageChangeAction(actor, 0.13f, 36, -36);
				secondStage.setCompletionListener(new OnActionCompleted() {
					
					@Override
					public void completed(Action action) {
						thirdStage = new StageChangeAction(actor, 0.13f, -18, 18);
						thirdStage.setCompletionListener(new OnActionCompleted() {
							
							@Override
							public void completed(Action action) {
								// The shrink step is built only now, so it derives its per-frame
								// speed from the width left by the third wobble step.
								fourthStage = new SelectorOutAction(actor);
								fourthStage.setCompletionListener(new OnActionCompleted() {
									
									@Override
									public void completed(Action action) {
										fin = true;
									}
								});
								actor.action(fourthStage);
							}
						});
						actor.action(thirdStage);
					}
				});
				actor.action(secondStage);
			}
		});
		actor.action(firstStage);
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
		actor.width = originWidth;
		actor.height = originHeight;
	}
	@Override
	public boolean isDone() {
		return fin;
	}

}
