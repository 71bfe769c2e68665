package com.org;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.example.logo_android096.MainActivity;
import com.org.comman.AudioProcess;
import com.org.screen.StageScreen;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;

/**
 * Starts MainActivity as Android does and drives the game as a player would: touches and keys go
 * through the game's content view, and the main looper runs the frames.
 */
public class GameDriver {
	public final ActivityController<MainActivity> controller;
	public final MainActivity activity;
	public final LogoGame game;
	/** The stage screen that the end of the splash built first. */
	public StageScreen built;

	private GameDriver(ActivityController<MainActivity> controller) {
		this.controller = controller;
		this.activity = controller.get();
		this.game = activity.game;
	}

	/** A preferences file of the game: "fileName" (Setting), "history" or "stage1".."stage15". */
	public static SharedPreferences prefs(String file) {
		return RuntimeEnvironment.getApplication().getSharedPreferences(file, Context.MODE_PRIVATE);
	}

	/** Game settings written before the start, e.g. isSoundOn, isFirstPlay, isBill. */
	public static void putPref(String key, boolean value) {
		prefs("fileName").edit().putBoolean(key, value).commit();
	}

	/** Game counts written before the start, e.g. star_num, hint_num. */
	public static void putPref(String key, int value) {
		prefs("fileName").edit().putInt(key, value).commit();
	}

	/** A fresh process: the statics a new process would start with, then the activity, the splash and the stage screen. */
	public static GameDriver launch() {
		set(AudioProcess.class, null, "soundStartTime", 0L);
		GameDriver d = new GameDriver(Robolectric.buildActivity(MainActivity.class).setup());
		d.passSplash();
		return d;
	}

	/** Builds a new activity in this process, as Android does after the old one was paused. */
	public static GameDriver relaunch() {
		GameDriver d = new GameDriver(Robolectric.buildActivity(MainActivity.class).setup());
		d.passSplash();
		return d;
	}

	public void passSplash() {
		try {
			Thread.sleep(Math.max(0, MainActivity.starTime + 4050 - System.currentTimeMillis()));
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
		while (game.stageScreen == null) {
			shadowOf(getMainLooper()).runOneTask();
		}
		built = game.stageScreen;
		idle(60);
		frames(20);
	}

	/** Runs n frames of 25 ms looper time each. */
	public void frames(int n) {
		for (int i = 0; i < n; i++) {
			idle(25);
		}
	}

	public void idle(long ms) {
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	public View gameView() {
		return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	public void down(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
	}

	public void move(float x, float y) {
		touch(MotionEvent.ACTION_MOVE, x, y);
	}

	public void up(float x, float y) {
		touch(MotionEvent.ACTION_UP, x, y);
	}

	private void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		float px = x * Gdx.graphics.getWidth() / LogoGame.CAMERA_WIDTH;
		float py = (LogoGame.CAMERA_HEIGHT - y) * Gdx.graphics.getHeight() / LogoGame.CAMERA_HEIGHT;
		MotionEvent e = MotionEvent.obtain(now, now, action, px, py, 0);
		gameView().dispatchTouchEvent(e);
		e.recycle();
	}

	/** A tap at stage coordinates (480x800, y up), then a few frames. */
	public void tap(float x, float y) {
		down(x, y);
		frames(1);
		up(x, y);
		frames(4);
	}

	/** A tap on the middle of an actor. */
	public void tap(Actor a) {
		float[] p = centre(a);
		tap(p[0], p[1]);
	}

	/** A drag in stage coordinates, with a frame between moves. */
	public void drag(float x1, float y1, float x2, float y2, int steps) {
		down(x1, y1);
		for (int i = 1; i <= steps; i++) {
			frames(1);
			move(x1 + (x2 - x1) * i / steps, y1 + (y2 - y1) * i / steps);
		}
		up(x2, y2);
	}

	/** Presses and releases a key through the activity. */
	public boolean key(int code) {
		boolean down = activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
		frames(2);
		return down;
	}

	/** The middle of an actor in stage coordinates. */
	public static float[] centre(Actor a) {
		float x = a.width / 2, y = a.height / 2;
		for (Actor p = a; p != null; p = p.parent) {
			x += p.x;
			y += p.y;
		}
		return new float[] { x, y };
	}

	@SuppressWarnings("unchecked")
	public static <T> T get(Object o, String name) {
		try {
			return (T) field(o instanceof Class ? (Class<?>) o : o.getClass(), name).get(o instanceof Class ? null : o);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}

	public static void set(Class<?> c, Object o, String name, Object value) {
		try {
			field(c, name).set(o, value);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}

	private static Field field(Class<?> c, String name) {
		for (; c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f;
			} catch (NoSuchFieldException e) {
				// look in the superclass
			}
		}
		throw new IllegalArgumentException(name);
	}
}
