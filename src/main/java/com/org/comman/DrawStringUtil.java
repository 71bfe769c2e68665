/*
 * Text helpers that place an array of words with a BitmapFont and SpriteBatch. setParameter and
 * drawString work as a pair through static fields: setParameter stores the words and box size and
 * works out an even gap, and drawString must come after it to draw with that gap. The other
 * methods take their inputs directly. drawWrapped_autoSpan breaks the words into justified lines,
 * and getHeight_autoSpan repeats its break decisions without drawing to report the same height.
 */
package com.org.comman;

import android.util.Log;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class DrawStringUtil {
	static String[] strs;
	static float width;
	static float height;
	static float spans;
	static float scaleX;
	static float scaleY;
	
	public static void setParameter(BitmapFont font,float width,float height,String[] strs){
		DrawStringUtil.width=width;
	    DrawStringUtil.height=height;
	    DrawStringUtil.strs=strs;
	    float length=0;
		for (int i = 0; i < strs.length; i++) {
			length+=font.getBounds(strs[i]).width;
		}
		// One gap goes before, between and after the words; for example, width 200 and two words
		// of 170 in total give (200-170)/3 = 10.
		spans=(width-length)/(strs.length+1);
		if (spans<2) {
			length=0;
			// If the gaps would fall under 2, the font itself is shrunk by 10% once and the gap is
			// worked out again, so the new scale stays on the shared font for later draws.
			font.setScale(font.getScaleX()*0.90f,font.getScaleY()*0.90f);
			for (int i = 0; i < strs.length; i++) {
				length+=font.getBounds(strs[i]).width;
			}
			spans=(width-length)/(strs.length+1);
		}
	}
	
	public static void  drawString( BitmapFont font, SpriteBatch batch, float x, float y){
		float length=0;
		for (int i = 0; i < strs.length; i++) {
			if (i==0) {
				float wordWidth=font.getBounds(strs[i]).width;
				font.draw(batch, strs[i], x+spans, y+(height-(font.getBounds(strs[i]).height))/2);
				length+=spans+wordWidth;
			} else {
				length+=spans;
				
				font.draw(batch, strs[i], x+length, y+(height-(font.getBounds(strs[i]).height))/2);
				length+=font.getBounds(strs[i]).width;
			}
		}
	}
	
	
	/**
	 * 绘制字符串,左对齐，两字符串之间距离为sp
	 * @param font
	 * @param batch
	 * @param x
	 * @param y
	 * @param sp
	 * @param ss
	 */
	public static void  drawString_alginLeft( BitmapFont font, SpriteBatch batch, float x, float y,float sp,String[] ss){
		float curWidth=0;
		for (int i = 0; i < ss.length; i++) {
			font.draw(batch, ss[i], x+curWidth, y);
			curWidth+=(font.getBounds(ss[i]).width+sp);
		}
	}
	
	/**
	 * 绘制居中显示string
	 * @param font
	 * @param batch
	 * @param x
	 * @param y
	 * @param width
	 * @param ss
	 */
	public static void  drawString_mid( BitmapFont font, SpriteBatch batch, float x, float y,float width,String[] ss){
		float sp=5;
		float textWidth=0;
		for (int i = 0; i < ss.length; i++) 
			textWidth+=font.getBounds(ss[i]).width;
		textWidth+=(ss.length-1)*sp;
		
		float curWidth=0;
		
		// Words are joined by fixed 5-unit gaps and the whole row is centered; for example, width
		// 100 with 80 of text leaves a margin of 10.
		float margin=(width-textWidth)/2;
		for (int i = 0; i < ss.length; i++) {
			font.draw(batch, ss[i], x+curWidth+margin, y);
			curWidth+=(font.getBounds(ss[i]).width+sp);
		}
	}
	
	/**
	 *其能自动换行,而且当能分配的间距小于2时，自动换行
	 * @param font
	 * @param batch
	 * @param x
	 * @param y
	 * @param width
	 * @param strs
	 */
	public static float  drawWrapped_autoSpan( BitmapFont font, SpriteBatch batch, float x, float y,float width,String[] strs){
		float height=0;
		float tempWidth=0; 			//当前字符的总width
		float tempAllWidth=0;		//计算距离累加后总width
		float sp_Min=2;				//最小间距
		float sp=10;			//左右两个间距
		int count=0;				//计算一个有多少个个字符，
		float allHeight=0;
		for (int i = 0; i < strs.length; i++) {
			// tempWidth sums bare word widths, while tempAllWidth also adds 10 after each word, so
			// the fit test uses loose 10-unit spacing.
			tempWidth+=font.getBounds(strs[i]).width;
			tempAllWidth+=font.getBounds(strs[i]).width;
			//判断是否大于能容纳距离
			if (tempAllWidth<=width) { 
				count++;
				if (i==strs.length-1) {
					float offsetX=0;
					//当已经是最后一个了，就append
					for (int j = i-count+1; j < i+1; j++) {
						font.draw(batch, strs[j], x+offsetX, y-height);
						offsetX+=(font.getBounds(strs[j]).width+sp);
					}
					height+=(font.getBounds(strs[0]).height+10);
					allHeight=height;
				}
			} else {
				//只能容纳大部分字符
				float overflow=tempAllWidth-width;
				//不够容纳，就少一个字符（即后退）
				if (overflow>=count*(sp-sp_Min)) {
					// Reached when the overflow is at least count*8, which is all the space freed
					// by shrinking the line's gaps from 10 to 2. This word then moves to the next
					// line, the previous count words are justified to the width, and i steps back
					// to retry it. For example, with width 100, three words that fit and a fourth
					// that reaches 110, the overflow of 10 is under 24, so all four words share
					// the line.
					tempWidth-=font.getBounds(strs[i]).width;
					float gap=(width-tempWidth)/(count-1);
					float offsetX=0;
					for (int j = i-count; j < i; j++) {
						font.draw(batch, strs[j], x+offsetX, y-height);
						offsetX+=(font.getBounds(strs[j]).width+gap);
					}
					count=0;
					tempWidth=0;
					tempAllWidth=0;
					i=i-1;
					height+=(font.getBounds(strs[0]).height+10);
				} else {
					//够容纳
					float gap=(width-tempWidth)/count;
					float offsetX=0;
					for (int j = i-count; j < i+1; j++) {
						font.draw(batch, strs[j], x+offsetX, y-height);
						offsetX+=(font.getBounds(strs[j]).width+gap);
					}
					count=0;
					tempWidth=0;
					tempAllWidth=0;
					height+=(font.getBounds(strs[0]).height+10);
					if (i==strs.length-1) {
						allHeight=height;
					}
				}
			}
			// After a line is flushed the counters are zero, so this also adds 10 ahead of the
			// next line's first word.
			tempAllWidth+=sp;
		}
		return allHeight;
	}
	
	
	/**
	 *不绘制，获取当前的textbutton能显示的最大高度
	 * @param font
	 * @param width
	 * @param strs
	 */
	public static float  getHeight_autoSpan( BitmapFont font, float width,String[] strs){
		// Makes the same break decisions as drawWrapped_autoSpan from the same counters, so both
		// return the same height for the same font, width and words.
		float height=0;
		float tempAllWidth=0;		//计算距离累加后总width
		float sp_Min=2;				//最小间距
		float sp=10;			//左右两个间距
		int count=0;				//计算一个有多少个个字符，
		float allHeight=0;
		for (int i = 0; i < strs.length; i++) {
			tempAllWidth+=font.getBounds(strs[i]).width;
			//判断是否大于能容纳距离
			if (tempAllWidth<=width) { 
				count++;
				if (i==strs.length-1) {
					height+=(font.getBounds(strs[0]).height+10);
					allHeight=height;
				}
			} else {
				//只能容纳大部分字符
				float overflow=tempAllWidth-width;
				//不够容纳，就少一个字符（即后退）
				if (overflow>=count*(sp-sp_Min)) {
					Log.i("test", "the i="+i);
					count=0;
					tempAllWidth=0;
					i=i-1;
					height+=(font.getBounds(strs[0]).height+10);
				} else {
					//够容纳
					count=0;
					tempAllWidth=0;
					height+=(font.getBounds(strs[0]).height+10);
					if (i==strs.length-1) {
						allHeight=height;
					}
				}
			}
			tempAllWidth+=sp;
		}
		return allHeight;
	}
	
}
