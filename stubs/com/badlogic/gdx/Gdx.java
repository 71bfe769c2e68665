// Stand-in for libGDX 0.9's Gdx: static holder filled by AndroidApplication.initialize.
package com.badlogic.gdx;

import com.badlogic.gdx.graphics.GLCommon;

public class Gdx {
	public static Files files;
	public static Input input;
	public static Graphics graphics;
	public static Audio audio;
	public static GLCommon gl;
}
