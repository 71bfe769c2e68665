// Stand-in for libGDX 0.9's Pixmap: only its Format enum is named.
package com.badlogic.gdx.graphics;

public class Pixmap {
	public enum Format {
		RGB565, RGBA4444, RGBA8888
	}
}
