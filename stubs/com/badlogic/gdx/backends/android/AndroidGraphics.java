// Stand-in for libGDX 0.9's Android graphics backend: display size and frame timing from SystemClock.
package com.badlogic.gdx.backends.android;

import java.util.ArrayDeque;

import android.app.Activity;
import android.os.SystemClock;
import android.util.DisplayMetrics;

import com.badlogic.gdx.Graphics;

class AndroidGraphics implements Graphics {
	static final int FRAME_MILLIS = 25;
	private static final int DEFAULT_FPS = 1000 / FRAME_MILLIS;

	private final Activity activity;
	private final ArrayDeque<Long> frameTimes = new ArrayDeque<Long>();
	private long lastFrame = -1, measuredSince;
	private float deltaTime = 1f / DEFAULT_FPS;

	AndroidGraphics(Activity activity) {
		this.activity = activity;
	}

	private DisplayMetrics metrics() {
		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		return dm;
	}

	@Override
	public int getWidth() {
		return metrics().widthPixels;
	}

	@Override
	public int getHeight() {
		return metrics().heightPixels;
	}

	// Called just before each render(). A gap of more than a second (a pause, a clock jump) restarts
	// the measurement, so the frame rate reads 40 until a full second of frames has been seen again.
	void frameStarted() {
		long now = SystemClock.uptimeMillis();
		if (lastFrame < 0 || now - lastFrame > 1000) restart(now);
		else deltaTime = now > lastFrame ? (now - lastFrame) / 1000f : 1f / DEFAULT_FPS;
		lastFrame = now;
		frameTimes.addLast(now);
		while (frameTimes.peekFirst() <= now - 1000)
			frameTimes.removeFirst();
	}

	private void restart(long now) {
		frameTimes.clear();
		measuredSince = now;
		if (lastFrame < 0) deltaTime = 1f / DEFAULT_FPS;
		else deltaTime = (now - lastFrame) / 1000f;
	}

	// After a pause the next frame is timed as a first frame.
	void resetTiming() {
		lastFrame = -1;
	}

	@Override
	public float getDeltaTime() {
		return deltaTime;
	}

	@Override
	public int getFramesPerSecond() {
		if (lastFrame < 0 || lastFrame - measuredSince < 1000) return DEFAULT_FPS;
		return frameTimes.size();
	}
}
