/*
 * Deletes one character from the text bar on each click and repeats the deletion while the key is
 * held. During the first play, a click hides the course panel instead and holding does nothing.
 */
package com.org.widget.key;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.org.comman.AudioProcess;
import com.org.comman.Setting;
import com.org.container.GuessPanel;
import com.org.widget.TextBar;

public class BackKeyWidget extends Button implements ClickListener {

	/**
	 * time counts seconds since the last click, and repeatCount counts frames past the delay.
	 * repeatCount carries over between presses.
	 */
	private float time,repeatCount;
    private TextBar textfield;
    GuessPanel guessPanel;
    
	public BackKeyWidget(ButtonStyle style,TextBar textBar,GuessPanel gp) {
		super(style);
		textfield = textBar;
		setClickListener(this);
		guessPanel = gp;
	}

	public void click(Actor actor, float x, float y) {
		AudioProcess.play(AudioProcess.type_keyBoard, 1.0f);
		if(!Setting.isFirstPlay){
			textfield.backSpace();
		}else{
			guessPanel.hideCourse();
		}
		// Restarts the hold timer. This is the only place where it goes back to zero.
		time = 0;
	}
	// holding the key repeats the backspace after a short delay
	public void act(float delta) {
		super.act(delta);
		if(isPressed&&!Setting.isFirstPlay){
			time += delta;
			// Once the 0.7 s delay has passed, every fourth frame deletes one character. At 60
			// frames per second that is about 15 deletions per second.
			if(time>0.7f){
				repeatCount++;
				if(repeatCount%4 == 0){
					textfield.backSpace();
				}
			}
		}
	}
}
