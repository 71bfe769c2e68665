// Stand-in for the Doodle Mobile SDK's full-screen ad: never shows, never takes a key.
package com.doodlemobile.gamecenter.fullscreen;

import android.app.Activity;
import android.view.KeyEvent;

public class FullScreen {
	public static void showFullScreen(Activity activity, int percent) {
	}

	public static boolean onFullScreenKeyDown(int keyCode, KeyEvent event) {
		return false;
	}

	public static void setInactiveThisTime() {
	}
}
