// Stand-in for libGDX 0.9's scene2d Image.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/** Draws a region or a nine-patch stretched to its bounds. Sized from it when built; setRegion keeps the size. */
public class Image extends Widget {
	private TextureRegion region;
	private NinePatch patch;

	public Image() {
	}

	public Image(TextureRegion region) {
		this.region = region;
		width = getPrefWidth();
		height = getPrefHeight();
	}

	public Image(NinePatch patch) {
		this.patch = patch;
		width = getPrefWidth();
		height = getPrefHeight();
	}

	public void setRegion(TextureRegion region) {
		this.region = region;
		patch = null;
	}

	@Override
	public float getPrefWidth() {
		return region != null ? region.getRegionWidth() : patch != null ? patch.getTotalWidth() : 0;
	}

	@Override
	public float getPrefHeight() {
		return region != null ? region.getRegionHeight() : patch != null ? patch.getTotalHeight() : 0;
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		validate();
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		// Unlike libGDX's Image, which scales and aligns its drawable, this stub always stretches
		// the region or patch over the whole bounds.
		if (region != null)
			batch.draw(region, x, y, originX, originY, width, height, 1, 1, rotation);
		else if (patch != null)
			patch.draw(batch, x, y, width, height);
	}
}
