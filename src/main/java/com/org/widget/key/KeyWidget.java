/*
 * Types its own character into the text bar on each click and keeps typing it while the key is
 * held. During the first play, a click hides the course panel instead.
 */
package com.org.widget.key;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.org.comman.AudioProcess;
import com.org.comman.Setting;
import com.org.container.GuessPanel;
import com.org.widget.TextBar;

public class KeyWidget extends Button implements ClickListener {
	/**
	 * time counts seconds since the last click. repeatCount is never reset, so it carries across
	 * presses.
	 */
	private float time,repeatCount;
	private Character character;
    private TextBar textfield;
    private GuessPanel guessPanel;
	public KeyWidget(Character keyChar,ButtonStyle style,TextBar textBar,GuessPanel gp) {
		super(style);
		textfield = textBar;
		character = keyChar;
		setClickListener(this);
		guessPanel = gp;
	}

	public void click(Actor actor, float x, float y) {
		AudioProcess.play(AudioProcess.type_keyBoard, 1.0f);
		if(!Setting.isFirstPlay){
			// Concatenating with an empty string turns the Character into a one-letter String.
			textfield.append(character+"");	
		}else{
			guessPanel.hideCourse();
		}
		time = 0;
	}
	
	// holding the key repeats the character after a short delay
	public void act(float delta) {
		super.act(delta);
		if(isPressed&&!Setting.isFirstPlay){
			time += delta;
			// After 0.6 s of holding, every third frame appends the character again. At 60 frames
			// per second that is about 20 characters per second.
			if(time>0.6f){
				repeatCount++;
				if(repeatCount%3 == 0){
					textfield.append(character+"");
				}
			}
		}
	}
}
