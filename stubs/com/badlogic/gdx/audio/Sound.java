// Stand-in for libGDX 0.9's Sound: a loaded sound effect; here it plays nothing.
package com.badlogic.gdx.audio;

import com.badlogic.gdx.utils.Disposable;

public interface Sound extends Disposable {
	long play();
}
