// Stand-in for libGDX 0.9's InputAdapter: an InputProcessor that handles nothing.
package com.badlogic.gdx;

/**
 * Unlike libGDX's, it has no keyTyped or scrolled.
 */
public class InputAdapter implements InputProcessor {
	@Override
	public boolean keyDown(int keycode) {
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		return false;
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		return false;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		return false;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		return false;
	}
}
