/*
 * Draws the star count from Setting.star_num as one atlas image per digit over a nine-patch
 * background. Each draw re-reads the count, resizes the widget to fit it, picks a background
 * layout from the width and height, and then centres the digits.
 */
package com.org.widget;

import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Widget;
import com.org.comman.Resource;
import com.org.comman.Setting;

public class StarTip extends Widget{
	private NinePatch bg;
	
	private String star;
	
	private float originWidth;
	
	private float xr;
	
	private float yr;
	
	boolean flipUp=true;
	
	/**
	 * Share of the width given to the left patches when the widget is narrower than the 78-pixel
	 * left column.
	 */
	private float ratio;
	
	public StarTip(){
		this.bg=Resource.getNinePatch("9p_stars", 78, 35, 37, 32);
		this.x=28;
		this.y=595;
		this.updateWidth();
		this.height=70;
		ratio=0.6902655f;
	}
	
	/**
	 * Picks a width from the digit count: up to four digits gives 181, five gives 211, and more
	 * gives 241.
	 */
	public void init(){
		if(Setting.star_num<10000){
			this.width=181;
			originWidth=this.width;
		}else if(Setting.star_num<100000){
			this.width=211;
			originWidth=this.width;
		}else {
			this.width=241;
			originWidth=this.width;
		}
	}
	
	/**
	 * Adds or removes 20 per digit around 211 for five digits, with a floor of 160. For example,
	 * three digits give 171, and one digit gives 131, which is raised to 160.
	 */
	private void updateWidth(){
		star=Setting.star_num+"";
		this.width=211+(star.length()-5)*20;
		this.width=this.width<160?160:this.width;
		originWidth=this.width;
	}
	
	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		this.updateWidth();
		//绘制背景
		if(this.width<78){
			batch.draw(bg.getPatches()[0], this.x, this.y+height/2, ratio*width, height/2);
			batch.draw(bg.getPatches()[2], this.x+ratio*width, this.y+height/2, this.width-ratio*width, height/2);
			
			batch.draw(bg.getPatches()[6], this.x, this.y, ratio*width, height/2);
			batch.draw(bg.getPatches()[8], this.x+ratio*width, this.y, this.width-ratio*width, height/2);
		}else if(this.width<113 || height<69){
			batch.draw(bg.getPatches()[0], this.x, this.y+height/2, 78,height/2);
			if(this.width<113){
				batch.draw(bg.getPatches()[2], this.x+78, this.y+height/2, this.width-78, height/2);
			}else{
				batch.draw(bg.getPatches()[1], this.x+78, this.y+height/2, this.width-78-35, height/2);
				batch.draw(bg.getPatches()[2], this.x+this.width-35, this.y+height/2, 35, height/2);
			}
			batch.draw(bg.getPatches()[6], this.x, this.y, 78, height/2);
			if(this.width<113){
				batch.draw(bg.getPatches()[8], this.x+78, this.y, this.width-78, height/2);
			}else{
				batch.draw(bg.getPatches()[7], this.x+78, this.y, this.width-78-35, height/2);
				batch.draw(bg.getPatches()[8], this.x+this.width-35, this.y, 35, height/2);
			}
		}else
			bg.draw(batch, this.x, this.y, this.width, height);
		star=Setting.star_num+"";
		xr=this.width/this.originWidth;
		yr=this.height/70;
		// The digits sit 60 in and are centred in the remaining width. For example, four digits
		// with originWidth 191 give (131-80)/2 = 25.5. Each digit is drawn 20 wide but steps only
		// 18.
		float startX=(originWidth-60)-star.length()*20;
		startX/=2;
		//绘制数字
		for(int i=0;i<star.length();i++){
			batch.draw(Resource.getAtlasRegion("shopb"+star.charAt(i)), 
					this.x+60+(startX+i*18)*xr, this.y+22*yr, xr*20, yr*27);
		}
	}

	public Actor hit(float x, float y){
		return super.hit(x, y);
	}
}
