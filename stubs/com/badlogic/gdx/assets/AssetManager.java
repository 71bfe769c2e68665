// Stand-in for libGDX 0.9's AssetManager: it loads nothing, so nothing is ever loaded; the game's code paths that use it are never run.
package com.badlogic.gdx.assets;

import java.util.HashMap;
import java.util.Map;

public class AssetManager {
	private final Map<String, Object> loaded = new HashMap<String, Object>();

	public <T> void load(String fileName, Class<T> type) {
	}

	public boolean isLoaded(String fileName, Class<?> type) {
		return type.isInstance(loaded.get(fileName));
	}

	public <T> T get(String fileName, Class<T> type) {
		Object asset = loaded.get(fileName);
		if (!type.isInstance(asset)) throw new IllegalStateException("Asset not loaded: " + fileName);
		return type.cast(asset);
	}
}
