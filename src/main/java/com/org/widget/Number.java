/*
 * Draws a value of up to three digits as atlas glyphs named "0" to "9". loadValue resolves the
 * hundreds, tens and ones regions and leaves unused leading ones null, and draw picks its layout
 * from which of them are set.
 */
package com.org.widget;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Widget;
import com.org.comman.Resource;

public class Number extends Widget {
	protected TextureRegion bai;
	protected TextureRegion shi;
	protected TextureRegion ge;
	
	public Number(float x, float y) {
		this.x = x;
		// The widget sits 1 px above the given y and has a fixed height of 82 px, in which each
		// glyph is centred vertically.
		this.y = y+1;
		height = 82;		
	}
	public void loadValue(int value){
		shi = null;
		ge = null;
		bai = null;
		if(value>=100){
			bai = Resource.getAtlasRegion(""+value/100);
		}
		if(value>=10){
			// For 205 this gives bai "2", shi "0" and ge "5"; for 7 only ge is set.
			shi = Resource.getAtlasRegion(""+(value%100)/10);
		}
		ge = Resource.getAtlasRegion(""+value%10);
	}
	
	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		if(bai!=null){
			batch.draw(bai, x, y+(height-bai.getRegionHeight())/2);
			// Each following glyph overlaps the previous one by 2 px, hence the -2 and -4.
			batch.draw(shi, x+bai.getRegionWidth()-2, y+(height-shi.getRegionHeight())/2);
			batch.draw(ge, x+shi.getRegionWidth()+bai.getRegionWidth()-4, y+(height-ge.getRegionHeight())/2);
		}else if(shi!=null){
			batch.draw(shi, x, y+(height-shi.getRegionHeight())/2);
			batch.draw(ge, x+shi.getRegionWidth()-2, y+(height-ge.getRegionHeight())/2);
		}else if(ge!=null){
			batch.draw(ge, x, y+(height-ge.getRegionHeight())/2);
		}
	}
}
