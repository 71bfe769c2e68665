/*
 * Draws a numbered hint with the shared hint font: an orange "HintN:" label 30 px above the
 * position, then the message in black over several lines. It resets the font's scale and colour on
 * each draw.
 */
package com.org.widget;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.ui.Widget;
import com.org.comman.Resource;

public class HintTip extends Widget {
	private String msg;//显示的信息
	private int hintNo;
	public HintTip(String msg, int hintNo) {
		this.msg=msg;
		this.hintNo=hintNo;
	}
	
	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		//绘制Hint+编号：
		Resource.hintFont.setScale(1.0f);
		Resource.hintFont.setColor(244/255.0f,131/255.0f,25/255.0f, 1f);
		Resource.hintFont.draw(batch, "Hint"+hintNo+":", x, y+30);
		
		//绘制提示文字
		Resource.hintFont.setColor(0/255.0f,0/255.0f,0/255.0f, 1f);
		Resource.hintFont.drawMultiLine(batch, msg, x, y);
	}

}
