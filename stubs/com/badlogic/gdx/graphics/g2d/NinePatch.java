// Stand-in for libGDX 0.9's NinePatch: a region cut into nine pieces; drawing does nothing.
package com.badlogic.gdx.graphics.g2d;

public class NinePatch {
	private final TextureRegion[] patches = new TextureRegion[9];
	private final float totalWidth, totalHeight;

	public NinePatch(TextureRegion region) {
		this(region, 0, 0, 0, 0);
	}

	public NinePatch(TextureRegion region, int left, int right, int top, int bottom) {
		if (region == null) throw new IllegalArgumentException("region cannot be null");
		int w = region.getRegionWidth(), h = region.getRegionHeight();
		int mw = Math.max(0, w - left - right), mh = Math.max(0, h - top - bottom);
		int[] xs = { 0, left, left + mw }, ws = { left, mw, right };
		int[] ys = { 0, top, top + mh }, hs = { top, mh, bottom };
		for (int row = 0; row < 3; row++)
			for (int col = 0; col < 3; col++)
				patches[row * 3 + col] = new TextureRegion(region.getTexture(), region.getRegionX() + xs[col],
						region.getRegionY() + ys[row], ws[col], hs[row]);
		totalWidth = w;
		totalHeight = h;
	}

	/**
	 * Draws nothing in this stub, while libGDX stretches the nine pieces over the given rectangle.
	 */
	public void draw(SpriteBatch batch, float x, float y, float width, float height) {
	}

	public float getTotalWidth() {
		return totalWidth;
	}

	public float getTotalHeight() {
		return totalHeight;
	}

	public TextureRegion[] getPatches() {
		return patches;
	}

	public void setBlending(boolean blending) {
	}
}
