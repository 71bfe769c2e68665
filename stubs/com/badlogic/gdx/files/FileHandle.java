// Stand-in for libGDX 0.9's FileHandle: a path inside the Android assets.
package com.badlogic.gdx.files;

import java.io.IOException;
import java.io.InputStream;

import android.content.res.AssetManager;

public class FileHandle {
	private final AssetManager assets;
	private final String path;

	public FileHandle(AssetManager assets, String path) {
		this.assets = assets;
		this.path = path.replace('\\', '/');
	}

	public String path() {
		return path;
	}

	/**
	 * A missing asset throws IOException here, where libGDX throws GdxRuntimeException.
	 */
	public InputStream read() throws IOException {
		return assets.open(path);
	}

	public boolean exists() {
		try {
			read().close();
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	public FileHandle parent() {
		int slash = path.lastIndexOf('/');
		return new FileHandle(assets, slash < 0 ? "" : path.substring(0, slash));
	}

	public FileHandle child(String name) {
		return new FileHandle(assets, path.length() == 0 ? name : path + "/" + name);
	}

	public FileHandle sibling(String name) {
		return parent().child(name);
	}
}
