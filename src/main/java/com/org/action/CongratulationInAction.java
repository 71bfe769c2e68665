/*
 * Pops a congratulation bar open from its centre. The constructor moves the bar's origin to its
 * midpoint, zeroes its size and shows it. Each act call then scales the size by the elapsed factor
 * and moves the origin back by half that size, so the centre stays put. The bar's button is scaled
 * in step and kept horizontally centred.
 */
package com.org.action;

import com.org.widget.CongratulationBar;

public class CongratulationInAction extends LogoAction {

	private CongratulationBar bar;
	private float originWidth, originHeight, startX, startY, changeX, changeY;
	
	public CongratulationInAction(CongratulationBar bar, float duration) {
		this.duration = duration;
		this.bar = bar;
		originWidth = bar.width;
		originHeight = bar.height;
		bar.x += bar.width / 2;
		bar.y += bar.height / 2;
		startX = bar.x;
		startY = bar.y;
		// Negative half sizes bring x and y back to their original values at factor 1.
		changeX = -bar.width / 2;
		changeY = -bar.height / 2;
		bar.width = 0;
		bar.height = 0;
		bar.visible = true;
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		float factor = getFactor();
		if(!done){
			bar.width = originWidth * factor;
			bar.height = originHeight * factor;
			bar.x = startX + changeX * factor;
			bar.y = startY + changeY * factor;
			// The button scales with the bar up to 221x65, since bar.width / originWidth equals the
			// current factor.
			bar.button.width = bar.width * 221 /  originWidth;
			bar.button.height = bar.height * 65 /  originHeight;
			bar.button.x = (bar.width - bar.button.width) / 2;
			// The button's y rises in proportion to the bar's height ratio toward 100, so it is 50
			// at half height.
			bar.button.y = 100 * bar.height / originHeight;
		}else{
			bar.width = originWidth;
			bar.height = originHeight;
			bar.x = startX + changeX;
			bar.y = startY + changeY;
			bar.button.width = 221;
			bar.button.height = 65;
			bar.button.x = (bar.width - bar.button.width) / 2;
			bar.button.y = 100;
		}
	}

}
