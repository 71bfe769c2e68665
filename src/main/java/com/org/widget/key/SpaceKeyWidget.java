/*
 * Adds a single space to the text bar on each click, with a key sound and no repeat while held.
 * During the first play, a click only hides the course panel.
 */
package com.org.widget.key;

import android.util.Log;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.org.comman.AudioProcess;
import com.org.comman.Setting;
import com.org.container.GuessPanel;
import com.org.widget.TextBar;

public class SpaceKeyWidget extends Button implements ClickListener {

    private TextBar textfield;
    GuessPanel guessPanel;
	public SpaceKeyWidget(ButtonStyle style,TextBar textBar,GuessPanel gp) {
		super(style);
		textfield = textBar;
		setClickListener(this);
		guessPanel = gp;
		// Writes the button size at construction to the Android log under the tag "syso".
		Log.i("syso","width:::::"+width+":"+height);
	}

	public void click(Actor actor, float x, float y) {
		AudioProcess.play(AudioProcess.type_keyBoard, 1.0f);
		if(!Setting.isFirstPlay)
		     textfield.append(" ");
		else{
			guessPanel.hideCourse();
		}
	}
	
}
