// Stand-in for libGDX 0.9's ApplicationListener: the life cycle the backend drives.
package com.badlogic.gdx;

public interface ApplicationListener {
	void create();

	void resize(int width, int height);

	void render();

	void pause();

	void resume();

	void dispose();
}
