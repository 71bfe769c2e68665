// Stand-in for libGDX 0.9's TimeUtils.
package com.badlogic.gdx.utils;

public class TimeUtils {
	public static long nanoTime() {
		return System.nanoTime();
	}
}
