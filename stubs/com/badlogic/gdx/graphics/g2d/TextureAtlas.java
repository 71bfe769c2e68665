// Stand-in for libGDX 0.9's TextureAtlas: reads a .pack text file's pages and regions (no pixels are loaded).
package com.badlogic.gdx.graphics.g2d;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.utils.Disposable;

public class TextureAtlas implements Disposable {
	public static class AtlasRegion extends TextureRegion {
		public String name;

		public AtlasRegion(Texture texture, int x, int y, int width, int height) {
			super(texture, x, y, width, height);
		}
	}

	private final Set<Texture> textures = new LinkedHashSet<Texture>();
	private final List<AtlasRegion> regions = new ArrayList<AtlasRegion>();

	public TextureAtlas(FileHandle packFile) {
		try {
			BufferedReader in = new BufferedReader(new InputStreamReader(packFile.read(), "UTF-8"));
			try {
				parse(packFile, in);
			} finally {
				in.close();
			}
		} catch (IOException e) {
			throw new RuntimeException("Cannot read atlas " + packFile.path(), e);
		}
	}

	private void parse(FileHandle packFile, BufferedReader in) throws IOException {
		Texture page = null;
		String name = null;
		int[] xy = null, size = null;
		for (String line = in.readLine();; line = in.readLine()) {
			boolean indented = line != null && line.length() > 0 && Character.isWhitespace(line.charAt(0));
			String text = line == null ? "" : line.trim();
			if (indented && name != null) {
				int colon = text.indexOf(':');
				String key = colon < 0 ? text : text.substring(0, colon).trim();
				// Only xy and size are read; libGDX also applies each region's rotate, orig,
				// offset, index and split entries, which are skipped here.
				if (key.equals("xy")) xy = numbers(text.substring(colon + 1));
				else if (key.equals("size")) size = numbers(text.substring(colon + 1));
				continue;
			}
			if (line != null && (indented || text.length() == 0)) continue;
			if (name != null) {
				if (page == null || xy == null || size == null)
					throw new IOException("Incomplete region '" + name + "' in " + packFile.path());
				AtlasRegion region = new AtlasRegion(page, xy[0], xy[1], size[0], size[1]);
				region.name = name;
				regions.add(region);
				name = null;
			}
			if (line == null) break;
			if (text.toLowerCase().endsWith(".png")) {
				// The page Texture gets size 0 by 0 and no image is loaded, while libGDX loads the
				// page image file.
				page = new Texture(packFile.sibling(text), 0, 0);
				textures.add(page);
			} else if (text.indexOf(':') < 0) {
				name = text;
				xy = size = null;
			}
		}
	}

	private static int[] numbers(String values) {
		String[] parts = values.split(",");
		return new int[] { Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()) };
	}

	public AtlasRegion findRegion(String name) {
		if (name == null) return null;
		for (AtlasRegion region : regions)
			if (region.name.equals(name)) return region;
		return null;
	}

	public Set<Texture> getTextures() {
		return textures;
	}

	@Override
	public void dispose() {
	}
}
