// Stand-in for libGDX 0.9's GLCommon: the GL calls the game makes; Gdx.gl does nothing with them.
package com.badlogic.gdx.graphics;

public interface GLCommon {
	int GL_ONE = 1;
	int GL_ONE_MINUS_SRC_ALPHA = 0x0303;
	int GL_BLEND = 0x0BE2;

	void glEnable(int cap);

	void glBlendFunc(int sfactor, int dfactor);
}
