// Stand-in for the Doodle Mobile SDK's analytics entry point: accepts the calls and does nothing.
package com.doodlemobile.gamecenter;

import android.app.Activity;

public class DoodleMobileAnaylise {
	public static void onCreate(Activity activity) {
	}

	public static void onStop(Activity activity) {
	}
}
