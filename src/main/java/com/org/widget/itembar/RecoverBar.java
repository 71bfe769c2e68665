/*
 * Shows the recover count from Setting on top of the button in the shared hint font, or the shop
 * image when the count is not positive. Each digit range gets its own x offset, and the text sits
 * 8 units above the bottom edge. Touch detection is padded by 10 on the left, right and bottom
 * edges and by 20 on the top edge.
 */
package com.org.widget.itembar;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.org.comman.Resource;
import com.org.comman.Setting;

public class RecoverBar extends Button {
	private TextureRegion shop;
	private float shopX, shopY;
	public RecoverBar(ButtonStyle style,TextureRegion itemshop) {
		super(style);
		shop = itemshop;
		// This is width minus 45, taken at construction, so the shop image will not follow later
		// resizes.
		shopX = width- 52+12-5;
		shopY = 10;
	}

	public void draw(SpriteBatch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		if (Setting.recover_num > 0) {
			Resource.hintFont.setScale(1.0f, 0.8f);
			Resource.hintFont.setColor(Color.BLACK);
			if (Setting.recover_num < 10) {
				Resource.hintFont.draw(batch,
						Setting.recover_num+"", x + 61, y + 8);
			} else if (Setting.recover_num < 100) {
				Resource.hintFont.draw(batch, Setting.recover_num+"",
						x + 58, y + 8);
			} else if (Setting.recover_num < 999) {
				Resource.hintFont.draw(batch, Setting.recover_num+"",
						x + 52, y + 8);
			} else 
			{
				Resource.hintFont.setScale(0.75f);
				Resource.hintFont.draw(batch,
						(Setting.recover_num <= 9999 ? Setting.recover_num
								: 9999)+"", x + 50, y + 8);
			}
			// This restores the default scale of the shared font before any other bar draws with
			// it.
			Resource.hintFont.setScale(1f);
			
		} else {
			batch.draw(shop, x + shopX, y + shopY);
		}
		
	}
	
	// touch area is padded beyond the button bounds
	public Actor hit(float x, float y) {
		// With height 40, a touch at local y = 59 counts, but y = 60 does not.
		if((x>-10)&&(x<width+10)&&(y>-10)&&(y<height+20)){
		   return this;
		}
		return null;
	}
}
