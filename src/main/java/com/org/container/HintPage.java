/*
 * Image that collects hint strings and draws each one, from the top down, as an orange "HintN:"
 * label followed by the hint wrapped in black. showTip() grows the height using the same spacing
 * that draw() uses: a title line of tltHeight, the wrapped text height, and a gap of
 * 2.5*12*rateFont. The font scale depends on MainActivity.dpi; at 120 or less a larger scale and a
 * rateFont of 1.125 widen the gaps.
 */
package com.org.container;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.example.logo_android096.MainActivity;
import com.org.comman.DrawStringUtil;
import com.org.comman.Resource;

import java.util.ArrayList;
import java.util.List;

/**
 * Image that draws the list of shown hints
 */
public class HintPage extends Image {
	private List<String> tips = new ArrayList<String>();
	private static final float offsetX = 10f;
	private static final float offsetY = 34f;
	private BitmapFont font;
	private float lastY;
	private float tltHeight;
	private float rateFont = 1.0f;
	private float preferHeight;

	public HintPage(float width, float height, float x, float y) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		// The region is cut from the first texture of the atlas at the page's width and height.
		setRegion(new TextureRegion(Resource.atlas.getTextures().iterator()
				.next(), (int) width, (int) height));
		
		this.font = Resource.get_hintTextFont();
		if(MainActivity.dpi <= 120){
			this.font.setScale(0.9f);
			rateFont=1.125f;
		}else{
			this.font.setScale(0.8f);
			rateFont=1.0f;
		}
		
		// tltHeight is measured at the dpi-dependent scale, and the scale is then reset to 1.0.
		this.tltHeight = font.getWrappedBounds("Hint", width-offsetX - 4).height;
		this.font.setScale(1.0f);
		this.preferHeight = 10+5;
	}

	public void showTip(String msg) {
		this.tips.add(msg);
		this.preferHeight += this.tltHeight;
		String[] strs = msg.split(" ");
		this.font=Resource.get_hintTextFont();
		// With rateFont 1.0 each hint adds tltHeight, the text height and a gap of 30; with 1.125
		// the gap becomes 33.75.
		this.preferHeight += DrawStringUtil.getHeight_autoSpan(this.font, this.width-2*offsetX, strs) + 2.5f * 12*rateFont;
		this.font.setScale(1.0f);
		// Height only grows here, with a padding of 5*rateFont; clear() is the only way to shrink
		// it.
		if(this.preferHeight > this.height) this.height = this.preferHeight + 5*rateFont;
	}
	
	@Override
	public float getPrefHeight() {
		// Never reports less than 241, the height clear() restores.
		return Math.max(241, this.height);
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		validate();
		// Drawing starts 15 below the top, matching the initial preferHeight of 10+5.
		this.lastY = y + this.height - 15;
		for (int i = 0; i < tips.size(); i++) {
			this.font=Resource.get_hintTextFont();
			if(MainActivity.dpi <= 120){
				this.font.setScale(0.9f);
			}else{
				this.font.setScale(0.8f);
			}
			this.font.setColor(244f / 255f, 131f / 255f, 25f / 255f, 1);
			this.font.draw(batch, "Hint" + (i + 1) + ":", x + 10, lastY - tltHeight);
			this.lastY -= tltHeight;
			this.font = Resource.get_hintTextFont();
			this.font.setColor(0, 0, 0, 1);
			String[] strs = this.tips.get(i).split(" ");
			// lastY drops by the drawn text height plus the same gap that showTip() added.
			lastY -= DrawStringUtil.drawWrapped_autoSpan(font, batch, x+offsetX, lastY - rateFont*2.5f*12, this.width-2*offsetX, strs) + rateFont*2.5f*12;
		}
		this.font.setColor(0, 0, 0, 1);
		this.font.setScale(1.0f);
	}

	public void clear() {
		this.tips.clear();
		this.height = 241;
		this.preferHeight = 10+5;
	}
}
