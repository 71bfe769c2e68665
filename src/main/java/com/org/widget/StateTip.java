/*
 * Shows a two-word key on the left and a value on the right over a nine-patch background, laid out
 * for 380 by 48. Drawing scales the shared state font and every text offset by the current size
 * against that base, so resizing the widget resizes its text too.
 */
package com.org.widget;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.ui.Widget;
import com.org.comman.Resource;

public class StateTip extends Widget{
	private NinePatch patch;
	private String key1="",key2="",value="";
	private float offset,valueOffset;
	
	public StateTip(float x,float y){
		this.width=380;
		this.height=48;
		this.x=x;
		this.y=y;
		// The start position is kept in originX and originY so that init() can restore it.
		this.originX=x;
		this.originY=y;
		patch=Resource.getNinePatch("9p_bgs", 24, 27, 23, 22);
		this.patch.setBlending(false);
	}
	/**
	 * The key must contain a space, because its first two words become key1 and key2. Without a
	 * space the read of ks[1] throws. Widths are measured at the font's current scale before the
	 * scale is reset to 1.
	 */
	public void init(String key,String value){
		String[] ks=key.split(" ");
		key1=ks[0];
		key2=ks[1];
		this.value=value;
		offset=Resource.stateFont.getBounds(key1).width+7;
		valueOffset=Resource.stateFont.getBounds(value).width+10;
		Resource.stateFont.setScale(1);
	}
	
	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		batch.setColor(batch.getColor().r, batch.getColor().g, batch.getColor().b, this.color.a);
		this.patch.draw(batch, this.x,this.y, this.width, this.height);
		BitmapFont fnt = Resource.stateFont;
		// A zero width or height falls back to a scale of 0.01 instead of 0.
		fnt.setScale(this.width>0?this.width/380:0.01f, this.height>0?this.height/48:0.01f);
		fnt.setColor(1, 1, 1, parentAlpha);
		fnt.draw(batch, key1, this.x+10*this.width/380, this.y+2*this.height/48);
		fnt.draw(batch, key2, this.x+(10+offset)*this.width/380, this.y+2*this.height/48);
		fnt.draw(batch, value, this.x+this.width-(10+valueOffset)*this.width/380, this.y+2*this.height/48);
		// The font is shared, so its scale and colour are reset to 1 and black afterwards.
		fnt.setScale(1);
		fnt.setColor(0, 0, 0, 1);
	}
	
	public void init(){
		this.width=380;
		this.height=48;
		this.x=originX;
		this.y=originY;
		this.color.a=1;
		this.clearActions();
	}
}
