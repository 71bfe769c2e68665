/*
 * A button with a widened touch area that draws itself as a slowly pulsing nine-patch instead of
 * through the standard button drawing. Each frame the drawn size swings between 0.95 and 1.045
 * times the bounds, centered on the button; while pressed the pulse holds still and the down patch
 * is drawn at the current size. touchDown and touchUp maintain the pressed flag that draw reads.
 */
package com.org.widget;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;

public class ExtendHitScaleButton extends Button {

	/**
	 * time runs between 1 and 1.1, the drawn scale is 0.95 times it, and growing tells which way
	 * it moves.
	 */
	float time = 1;
	boolean	growing = true;
	float scale = 0;
	boolean isTouchDown = false;
	
	/**
	 * Field initializers run after the superclass constructor, so the style is already set when
	 * this reads it.
	 */
	NinePatch bg = this.getStyle().up;
	NinePatch down;
	float extend_left, extend_right, extend_bottom, extend_top;

	public ExtendHitScaleButton(ButtonStyle style) {
		super(style);
		down = this.getStyle().down;
	}
	
	public ExtendHitScaleButton(ButtonStyle style,float extend_left,float extend_right, float extend_bottm, float extend_top) {
		super(style);
		down = this.getStyle().down;
		
		this.extend_left = extend_left;
		this.extend_right = extend_right;
		this.extend_bottom = extend_bottm;
		this.extend_top = extend_top;
	}

	@Override
	public Actor hit(float x, float y) {
		if((x > -extend_left && x < width + extend_right && y > -extend_bottom && y < height + extend_top)){
			return this;
		}
		return null;
	}
	
	public void setExtend(float extend_left,float extend_right){
		this.extend_left = extend_left;
		this.extend_right = extend_right;
	}
		
	public void draw(SpriteBatch batch, float parentAlpha) {
		if(growing){
			if(time <= 1.1f){
				// time rises by 0.2 per second, so going from 1 to 1.1 takes half a second.
				scale = 0.95f * time;
				if(!isTouchDown){
					// The offsets keep the patch centered: at width 200 and scale 1.045 it is
					// drawn 209 wide, starting 4.5 left of x.
					bg.draw(batch, x+width/2 - width/2*scale, y + height/2 - height/2*scale, scale*width, scale*height);
					time+=Gdx.graphics.getDeltaTime() * 0.2f;
				}else{
					// time is not advanced while pressed, which freezes the pulse.
					down.draw(batch, x+width/2 - width/2*scale, y + height/2 - height/2*scale, scale*width, scale*height);
				}
			}else{
				// Past the upper limit the direction flips and time is clamped to 1.1; this frame
				// reuses the previous scale.
				growing = false;
				if(!isTouchDown){
					bg.draw(batch, x+width/2 - width/2*scale, y + height/2 - height/2*scale, scale*width, scale*height);
				}else{
					down.draw(batch, x+width/2 - width/2*scale, y + height/2 - height/2*scale, scale*width, scale*height);
				}
				time = 1.1f;
			}
		}else{
			if(time >= 1f){
				scale = 0.95f * time;
				if(!isTouchDown){
					bg.draw(batch, x+width/2 - width/2*scale, y + height/2 - height/2*scale, scale*width, scale*height);
					time-=Gdx.graphics.getDeltaTime() * 0.2f;
				}else{
					down.draw(batch, x+width/2 - width/2*scale, y + height/2 - height/2*scale, scale*width, scale*height);
				}
			}else{
				// Below 1 the direction flips back to growing and time is clamped to 1.
				growing = true;
				if(!isTouchDown){
					bg.draw(batch, x+width/2 - width/2*scale, y + height/2 - height/2*scale, scale*width, scale*height);
				}else{
					down.draw(batch, x+width/2 - width/2*scale, y + height/2 - height/2*scale, scale*width, scale*height);
				}
				time = 1f;
			}
			
		}
	}
	
	/**
	 * The flag is set before delegating so the next draw shows the down patch.
	 */
	public boolean touchDown(float x, float y, int pointer){
		isTouchDown = true;
		return super.touchDown(x, y, pointer);
	}

	public void touchUp(float x, float y, int pointer){
		isTouchDown = false;
		super.touchUp(x, y, pointer);
	}
}
