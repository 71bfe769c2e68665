/*
 * Single-line text input that keeps the whole entry in text but draws only displayText, the tail
 * of it that fits in the bar. cursor indexes displayText, and positions in text are found by
 * adding the number of hidden leading characters. Every edit recomputes glyphPositions, which
 * touchDown and draw use to place the cursor. check passes the whole text to the GuessPanel, and
 * setBackgroundPatch shows the answer state.
 */
package com.org.widget;

import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.ui.Widget;
import com.badlogic.gdx.utils.FloatArray;
import com.badlogic.gdx.utils.TimeUtils;
import com.org.comman.AudioProcess;
import com.org.comman.Resource;
import com.org.container.GuessPanel;
import com.org.domain.AnswerStateEnum;

public class TextBar extends Widget {
	private String text = "";
	private float fontHeight;
	private float offsetX = 15f;
	private float offsetY = -6f;
	private float fontX;
	/**
	 * Index into displayText, from 0 up to its length.
	 */
	private int cursor = 0;
	private final FloatArray glyphAdvances = new FloatArray();
	private final FloatArray glyphPositions = new FloatArray();
	private String displayText;
	private boolean focus = true;
	
	/**
	 * nanoTime of the last cursor toggle.
	 */
	private long lastBlink;
	private boolean cursorOn = true;
	private boolean editable = true;
	
	private NinePatch backgroundPatch,bgNormal,bgWrong,bgRight,bgSimilar;
	private NinePatch cursorPatch;
	/**
	 * Width that the text is centred within.
	 */
	private float avaiWidth;
	private float blinkTime=0.42f;
	private GuessPanel panel;

	public TextBar(GuessPanel panel) {
		this.panel = panel;
		
		bgNormal = Resource.getNinePatch("9p_input",20,18,67,1);
		bgRight = Resource.getNinePatch("9p_input04",18,19,68,1);
		bgSimilar = Resource.getNinePatch("9p_input03",18,19,68,1);
		bgWrong = Resource.getNinePatch("9p_input02",18,19,68,1);
		backgroundPatch=bgNormal;
		
		cursorPatch = new NinePatch(Resource.getAtlasRegion("cursor"),0,0,5,5);
		
		setFontScale();
		fontHeight = Resource.textFont.getBounds("a").height;
		displayText = this.text;
		Resource.textFont.computeGlyphAdvancesAndPositions(displayText,
			glyphAdvances, glyphPositions);

		cursor = this.text.length();
		
		avaiWidth = 405;
		revertFontScale();
	}

	@Override
	public boolean touchDown(float x, float y, int pointer) {
		if (editable) {
			setFontScale();
			for (int i = 0; i < glyphPositions.size; i++) {
				float pos = glyphPositions.items[i];
				// Uses the same centring offset that draw uses for unscrolled text. The cursor
				// goes before the first glyph that starts right of the touch, clamped at 0, or to
				// the end if no glyph does.
				if (((avaiWidth-Resource.textFont.getBounds(displayText).width)/2 + pos) > x) {
					cursor = Math.max(0, i - 1);
					return true;
				}
			}

			cursor = displayText.length();
			revertFontScale();
		}
		return super.touchDown(x, y, pointer);
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		backgroundPatch.draw(batch,x, y, width, height);
		
		setFontScale();

		if (displayText != null) {
			// When leading characters are hidden, the text is left-aligned at offsetX. Otherwise
			// it is centred, over a width 55 wider when the bar is not editable.
			if (!editable)
				fontX = (displayText.length()<text.length()) ? offsetX : ((avaiWidth+55)- offsetX * 2 - Resource.textFont
						.getBounds(displayText).width) / 2;
			else
				fontX = (displayText.length()<text.length()) ? offsetX : (avaiWidth- offsetX * 2 - Resource.textFont
					.getBounds(displayText).width) / 2;

			Resource.textFont.setColor(0, 0, 0, 1);
			Resource.textFont.draw(batch, displayText, x + fontX + offsetX,
				y + (height - fontHeight) / 2f + offsetY);
		}

		if (editable) {
			blink();
			if (cursorOn) {
				float startx;
				if (displayText != null) {
					if (displayText.length()<text.length()) {
						startx = x + fontX + offsetX + glyphPositions.get(cursor);
					}else
						startx = x + glyphPositions.get(cursor) + (avaiWidth-Resource.textFont.getBounds(displayText).width)/2;
				} else {
					startx = x + avaiWidth / 2f;
				}
				
				cursorPatch.draw(batch,startx,y+(height - fontHeight*1.3f)/2f,1.5f,fontHeight*1.3f);
			}
		}

		
		revertFontScale();
	}

	private void blink() {
		long time = TimeUtils.nanoTime();
		// Toggles every 0.42 s, dividing nanoseconds by 1e9 to compare in seconds.
		if ((time - lastBlink) / 1000000000.0f > blinkTime) {
			cursorOn = !cursorOn;
			lastBlink = time;
		}
	}

	/**
	 * Replaces both strings without trimming and moves the cursor to the end.
	 */
	public void setText(String str) {
		setFontScale();
		this.text = str;
		this.displayText = str;
		Resource.textFont.computeGlyphAdvancesAndPositions(this.displayText,
			glyphAdvances, glyphPositions);
		cursor = this.text.length();
		revertFontScale();
	}

	public void append(String s) {
		if (!editable) return;
		
		setFontScale();
		// For example, abcdef shown as cdef with cursor 1 gives position 3 in text.
		int tempCursor = cursor + text.length()- displayText.length();

		String prefix = text.substring(0, tempCursor);
		String postfix = text.substring(tempCursor);
		
		text = prefix.concat(s).concat(postfix);
		
		prefix = displayText.substring(0, cursor);
		postfix = displayText.substring(cursor);
		
		displayText = prefix.concat(s).concat(postfix);

		// With avaiWidth 405 and offsetX 15 this is (375 - width)/2. While the shown text is wider
		// than 345, its first character is dropped and the cursor moves left with it.
		fontX =( avaiWidth- offsetX * 2-Resource.textFont.getBounds(displayText).width) / 2;
		while(fontX<offsetX){
			displayText = displayText.substring(1);
			fontX =( avaiWidth- offsetX * 2-Resource.textFont.getBounds(displayText).width) / 2;
			cursor--;
		}

		// Moves one place past the insertion.
		cursor++;
		Resource.textFont.computeGlyphAdvancesAndPositions(displayText,
			glyphAdvances, glyphPositions);

		focus = true;
		
		revertFontScale();
	}

	public void backSpace() {
		if (!editable) return;
		
		setFontScale();
		int tempCursor = cursor + text.length()- displayText.length();
		// Removes the character before the mapped position. At position 0 nothing is removed.
		text = text.substring(0, tempCursor>0?tempCursor -1 : 0) + text.substring(tempCursor);
		
		displayText = displayText.substring(0, cursor>0?cursor - 1 : 0) + displayText.substring(cursor);
		if(cursor>0)cursor--;
		// Brings one hidden character back on the left. For example, abcdef shown as cdef with
		// cursor 4 becomes abcde and cde after deleting f. Then start 1 and end 5 give bcde, and
		// the cursor returns to 4, after e.
		if(displayText.length()<text.length()){
			int start = text.length()-displayText.length()-1;
			int end = displayText.length()+start+1;
			displayText = text.substring(start,end);
			cursor++;
		}
		
		Resource.textFont.computeGlyphAdvancesAndPositions(displayText,
			glyphAdvances, glyphPositions);

		focus = true;
		revertFontScale();
	}
	
	/**
	 * When editable, plays the click sound and empties both strings.
	 */
	public void clear(){
		if (this.editable) {
			AudioProcess.play(2, 1);
			setFontScale();
			text = "";
			displayText = "";
			cursor = 0;
			Resource.textFont.computeGlyphAdvancesAndPositions(displayText,
				glyphAdvances, glyphPositions);

			focus = true;
			revertFontScale();
		}
	}
	
	/**
	 * Sends the whole text, not just the visible part, and only while the bar is editable.
	 */
	public void check(){
		if(this.editable)
		panel.check(text);
	}
	
	public void setEditable(boolean editable) {
		this.editable = editable;
	}
	
	public void setFocus(boolean focus){
		this.focus = focus;
	}
	
	/**
	 * null restores the normal background, and each answer state selects its own patch.
	 */
	public void setBackgroundPatch(AnswerStateEnum result){
		if(result==null){
			backgroundPatch=bgNormal;
		}else
		switch(result)
		{
		case right:backgroundPatch=bgRight;break;
		case similar:backgroundPatch=bgSimilar;break;
		case wrong:backgroundPatch=bgWrong;break;
		}
	}

	// Font scaling is currently not applied.
	private void setFontScale() {
	}

	private void revertFontScale() {
	}

}
