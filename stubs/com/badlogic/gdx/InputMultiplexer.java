// Stand-in for libGDX 0.9's InputMultiplexer: offers each event to its processors in order until one handles it.
package com.badlogic.gdx;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class InputMultiplexer implements InputProcessor {
	private final List<InputProcessor> processors = new ArrayList<InputProcessor>();

	public InputMultiplexer(InputProcessor... processors) {
		this.processors.addAll(Arrays.asList(processors));
	}

	public void addProcessor(InputProcessor processor) {
		processors.add(processor);
	}

	// A copy, so a processor may change the list while an event is handed round.
	private InputProcessor[] all() {
		return processors.toArray(new InputProcessor[processors.size()]);
	}

	@Override
	public boolean keyDown(int keycode) {
		for (InputProcessor p : all())
			if (p.keyDown(keycode)) return true;
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		for (InputProcessor p : all())
			if (p.keyUp(keycode)) return true;
		return false;
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		for (InputProcessor p : all())
			if (p.touchDown(screenX, screenY, pointer, button)) return true;
		return false;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		for (InputProcessor p : all())
			if (p.touchUp(screenX, screenY, pointer, button)) return true;
		return false;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		for (InputProcessor p : all())
			if (p.touchDragged(screenX, screenY, pointer)) return true;
		return false;
	}
}
