/*
 * Shrinks a course container to nothing around its centre over a frame count rather than elapsed
 * time. The constructor precomputes per-frame steps, and each act call applies one of them. The
 * last frame snaps to zero size at the midpoint.
 */
package com.org.action;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.example.logo_android096.MainActivity;
import com.org.container.Course;

public class CourseOutAction extends Action {

	private static final int gtime = 12;		//表示正常情况下设计的gtime桢完成此任务
	private float changeWidth, changeHeight, startX, startY, changeX, changeY, speedX, speedY, speedWidth, speedHeight;
	private Course course;
	private int time = gtime;
	
	public CourseOutAction(Course course) {
		setTime();		//根据目前帧频速率设置实际完成此任务的帧数time
		this.course = course;
		changeWidth = course.width;
		changeHeight = course.height;
		startX = course.x;
		startY = course.y;
		changeX = course.width / 2;
		changeY = course.height / 2;
		speedX = changeX / time;
		speedY = changeY / time;
		speedWidth = changeWidth / time;
		speedHeight = changeHeight / time;
	}
	
	@Override
	public void setTarget(Actor actor) {}

	@Override
	public Actor getTarget() {
		return course;
	}

	@Override
	public void act(float delta) {
		// delta is ignored: each call advances exactly one precomputed step.
		if(time > 0){
			course.x += speedX;
			course.y += speedY;
			course.width -= speedWidth;
			course.height -= speedHeight;
			time--;
			if(time == 0){
				course.width = 0;
				course.height = 0;
				course.x = startX + changeX;
				course.y = startY + changeY;
			}
		}
	}

	@Override
	public boolean isDone() {
		return time <= 0;
	}

	@Override
	public Action copy() {
		return null;
	}
	
	public void setTime() {
		float tps = Gdx.graphics.getFramesPerSecond();
		if(tps > 80f)
			tps = 80f;
		// The frame count scales 12 by the current frame rate, capped at 80, relative to ref_FPS.
		// If ref_FPS were 60, a rate of 40 would give 8 frames. A rate low enough to truncate to 0
		// makes isDone true at once, and act then does nothing.
		time = (int) (gtime * (tps / MainActivity.ref_FPS));
	}

}
