// Stand-in for libGDX 0.9's Texture: an atlas page image with no pixels, only a size.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Disposable;

public class Texture implements Disposable {
	public enum TextureFilter {
		Nearest, Linear
	}

	private final FileHandle file;
	private final int width, height;

	public Texture(FileHandle file, int width, int height) {
		this.file = file;
		this.width = width;
		this.height = height;
	}

	public FileHandle getFile() {
		return file;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	@Override
	public void dispose() {
	}
}
