// Stand-in for the Doodle Mobile SDK's more-games layout: never takes a key.
package com.doodlemobile.gamecenter.moregames;

import android.view.KeyEvent;

public class MoreGamesLayout {
	public static boolean onMoreGamesKeyDown(int keyCode, KeyEvent event) {
		return false;
	}
}
