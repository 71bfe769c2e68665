// Stand-in for libGDX 0.9's TrueTypeFontFactory: builds a measuring-only font whose line height is the 4th argument.
package com.badlogic.gdx.graphics.g2d.stbtt;

import java.io.IOException;
import java.io.InputStream;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

public class TrueTypeFontFactory {
	public static BitmapFont createBitmapFont(FileHandle fontFile, String characters, float f1, float lineHeight,
			float f3, float viewportWidth, float viewportHeight, int i1, int i2, boolean b1, boolean b2, int pageWidth,
			int pageHeight, TextureFilter minFilter, TextureFilter magFilter) {
		try {
			InputStream in = fontFile.read();
			in.close();
		} catch (IOException e) {
			throw new RuntimeException("Cannot read font " + fontFile.path(), e);
		}
		// Only the file check and the line height are used here; no glyph pages are built.
		return new BitmapFont(lineHeight);
	}
}
