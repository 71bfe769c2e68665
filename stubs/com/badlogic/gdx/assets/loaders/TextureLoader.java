// Stand-in for libGDX 0.9's TextureLoader: only its TextureParameter is named.
package com.badlogic.gdx.assets.loaders;

import com.badlogic.gdx.graphics.Pixmap;

public class TextureLoader {
	public static class TextureParameter {
		public Pixmap.Format format;
	}
}
