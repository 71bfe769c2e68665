// Stand-in for libGDX 0.9's AndroidApplication: an Activity whose main looper plays the GL thread (40 frames a second).
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL10;

public class AndroidApplication extends Activity {
	private ApplicationListener appListener;
	private AndroidGraphics appGraphics;
	private AndroidInput appInput;
	private View surface;
	private Handler glHandler;
	private boolean created, looping, paused, resumePending;

	// The stand-in for the GL surface: fills the window and hands its touches and keys to Gdx.input.
	private static class SurfaceStandIn extends View {
		private final AndroidInput input;

		SurfaceStandIn(Context context, AndroidInput input) {
			super(context);
			this.input = input;
			setFocusable(true);
			setFocusableInTouchMode(true);
			setOnKeyListener(input);
		}

		@Override
		public boolean onTouchEvent(MotionEvent event) {
			input.onTouch(event);
			return true;
		}
	}

	private final Runnable frame = new Runnable() {
		@Override
		public void run() {
			if (!looping) return;
			glHandler.postDelayed(this, AndroidGraphics.FRAME_MILLIS);
			if (!created) {
				created = true;
				appListener.create();
				appListener.resize(appGraphics.getWidth(), appGraphics.getHeight());
				return;
			}
			if (resumePending) {
				resumePending = false;
				appListener.resume();
			}
			appGraphics.frameStarted();
			appListener.render();
		}
	};

	/**
	 * useGL20 is ignored in this stub; libGDX uses it to ask for an OpenGL ES 2.0 surface.
	 */
	public void initialize(ApplicationListener listener, boolean useGL20) {
		appListener = listener;
		appGraphics = new AndroidGraphics(this);
		appInput = new AndroidInput();
		Gdx.graphics = appGraphics;
		Gdx.input = appInput;
		Gdx.files = new Files() {
			@Override
			public FileHandle internal(String path) {
				return new FileHandle(getAssets(), path);
			}
		};
		Gdx.audio = new Audio() {
			@Override
			public Sound newSound(FileHandle file) {
				if (!file.exists()) throw new RuntimeException("Cannot open sound " + file.path());
				// This Sound makes no sound and play() always returns 0, while libGDX plays the
				// effect.
				return new Sound() {
					@Override
					public long play() {
						return 0;
					}

					@Override
					public void dispose() {
					}
				};
			}
		};
		// These GL calls do nothing in this stub, while libGDX passes them on to OpenGL.
		Gdx.gl = new GL10() {
			@Override
			public void glEnable(int cap) {
			}

			@Override
			public void glBlendFunc(int sfactor, int dfactor) {
			}
		};
		surface = new SurfaceStandIn(this, appInput);
		setContentView(surface);
		surface.requestFocus();
		glHandler = new Handler(Looper.getMainLooper());
		startFrames();
	}

	private void startFrames() {
		if (looping) return;
		looping = true;
		glHandler.post(frame);
	}

	private void stopFrames() {
		looping = false;
		if (glHandler != null) glHandler.removeCallbacks(frame);
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (glHandler == null) return;
		stopFrames();
		paused = true;
		if (created) {
			appListener.pause();
			resumePending = true;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (glHandler == null) return;
		if (!surface.hasFocus()) surface.requestFocus();
		if (!paused) return;
		paused = false;
		appGraphics.resetTiming();
		startFrames();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (glHandler == null) return;
		stopFrames();
		if (created) appListener.dispose();
	}
}
