// Stand-in for libGDX 0.9's Graphics: screen size and frame timing.
package com.badlogic.gdx;

public interface Graphics {
	int getWidth();

	int getHeight();

	float getDeltaTime();

	int getFramesPerSecond();
}
