/*
 * Shows an enlarged 240x240 picture of one logo, centred horizontally and 340 px below the top of
 * the camera. show picks the full picture for answered or recovered items and the plain one
 * otherwise. Nothing is drawn until show has set a region.
 */
package com.org.widget;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.org.LogoGame;

/**
 * 答对空格，选择图片的小logo，用于浮现
*/
public class LogoDetail extends Image {
	
	private TextureRegion region;
	public LogoDetail(){
		width = 240;
		height = 240;
		x = (LogoGame.CAMERA_WIDTH - width)/2;
		y = LogoGame.CAMERA_HEIGHT - 340;
	} 
	public void show(LogoItem item){
		if(item.getItem().isAnswered() || item.getItem().isShowRecover()){
			region = item.getPicAll();
			 
		}else{
			region = item.getPic();
		}
	}
	public void sizeSelf() {

		width = 240;
		height = 240;

		x = (LogoGame.CAMERA_WIDTH - width)/2;
		y = LogoGame.CAMERA_HEIGHT - 340;
	}
	/**
	 * Smaller 100x100 layout at y 500, centred as if for an area 460 px wide.
	 */
	public void testSizeSelf() {
		width = 100;
		height = 100;
		x = (LogoGame.CAMERA_WIDTH - 230*2)/2;
		y = 500;
	}
	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		validate();
		// The tint alpha is scaled by the parent's alpha, so a fade on the parent also applies
		// here.
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		if(region!=null)
		batch.draw(region, x, y, width, height);
	}
	/**
	 * Restores the default layout and cancels running actions.
	 */
	public void init(){
		width = 240;
		height = 240;
		x = (LogoGame.CAMERA_WIDTH - width)/2;
		y = LogoGame.CAMERA_HEIGHT - 340;
		
		clearActions();
	}
}
