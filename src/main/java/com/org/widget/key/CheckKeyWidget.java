/*
 * On a click, tells the text bar to check its entry. During the first play, the click hides the
 * course panel instead.
 */
package com.org.widget.key;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.org.comman.Setting;
import com.org.container.GuessPanel;
import com.org.widget.TextBar;

public class CheckKeyWidget extends Button implements ClickListener {

    private TextBar bar;
    GuessPanel guessPanel;
	public CheckKeyWidget(ButtonStyle style,TextBar textfield,GuessPanel gp) {
		super(style);
		bar = textfield;
		setClickListener(this);
		guessPanel =gp;
	}

	/**
	 * No key sound plays here, unlike in the character, back and space keys.
	 */
	public void click(Actor actor, float x, float y) {
		if(!Setting.isFirstPlay){
		   bar.check();
		}else{
			guessPanel.hideCourse();
		}
	}

}
