// Stand-in for libGDX 0.9's Disposable.
package com.badlogic.gdx.utils;

public interface Disposable {
	void dispose();
}
