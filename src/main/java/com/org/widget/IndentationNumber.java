/*
 * Number variant whose digits can extend leftwards from x instead of rightwards. loadValue must
 * run before draw, because it sets both the digit regions and startX.
 */
package com.org.widget;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class IndentationNumber extends Number {
	private float startX;
	private boolean dir;//缩进的方向
	public IndentationNumber(float x, float y,boolean dir) {
		super(x, y);		
		this.dir = dir;
	}
	public void loadValue(int value){
		startX = x;
		super.loadValue(value);
		if(value >= 100){
			// When dir is set, startX moves left by the widths of the leading digits so the ones
			// digit stays near x; otherwise the number starts at x.
			startX = dir?startX-bai.getRegionWidth()-shi.getRegionWidth():startX;
		}else if(value >= 10){
			startX = dir?startX-shi.getRegionWidth():startX;
		}
		else{
			startX = x ;
		}
	}
	public void draw(SpriteBatch batch, float parentAlpha) {
		
		// Same layout as Number.draw but starting from startX; each glyph overlaps the previous
		// one by 2 px.
		if(bai!=null){
			batch.draw(bai, startX, y+(height-bai.getRegionHeight())/2);
			batch.draw(shi, startX+bai.getRegionWidth()-2, y+(height-shi.getRegionHeight())/2);
			batch.draw(ge, startX+shi.getRegionWidth()+bai.getRegionWidth()-4, y+(height-ge.getRegionHeight())/2);
		}else if(shi!=null){
			batch.draw(shi, startX, y+(height-shi.getRegionHeight())/2);
			batch.draw(ge, startX+shi.getRegionWidth()-2, y+(height-ge.getRegionHeight())/2);
		}else if(ge!=null){
			batch.draw(ge, startX, y+(height-ge.getRegionHeight())/2);
		}
	}
}
