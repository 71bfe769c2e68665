// Stand-in for libGDX 0.9's Input: last touch position, input processor and BACK catching.
package com.badlogic.gdx;

public interface Input {
	int getX();

	void setInputProcessor(InputProcessor processor);

	void setCatchBackKey(boolean catchBack);

	// Android key codes.
	static class Keys {
		public static final int BACK = 4;
	}
}
