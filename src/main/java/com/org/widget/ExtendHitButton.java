/*
 * A button whose touch area reaches past its bounds by a separate margin on each side; the
 * one-argument constructor leaves every margin at zero.
 */
package com.org.widget;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;

public class ExtendHitButton extends Button{

	float extend_left,extend_right,extend_bottom,extend_top;
	
	public ExtendHitButton(ButtonStyle style) {
		super(style);
	}
	
	public ExtendHitButton(ButtonStyle style,float extend_left,float extend_right, float extend_bottm, float extend_top) {
		super(style);
		this.extend_left = extend_left;
		this.extend_right = extend_right;
		this.extend_bottom = extend_bottm;
		this.extend_top = extend_top;
	}




	@Override
	public Actor hit(float x, float y) {
		// Coordinates are local; with width 100, a left margin of 20 and a right margin of 40, x
		// must lie strictly between -20 and 140.
		if((x > -extend_left && x < width + extend_right && y > -extend_bottom && y < height + extend_top)){
			return this;
		}
		return null;
	}
	
	/**
	 * Changes only the side margins; the bottom and top margins keep their values.
	 */
	public void setExtend(float extend_left,float extend_right){
		this.extend_left = extend_left;
		this.extend_right = extend_right;
	}

}
