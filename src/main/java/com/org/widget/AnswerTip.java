/*
 * Shows a right, wrong or approximate mark for an answer and stays hidden until asked. show plays
 * the matching sound and fades the mark in from transparent over 0.6 seconds; showImmediately
 * swaps in the region at full opacity with no sound or fade. init clears pending actions such as
 * an unfinished fade.
 */
package com.org.widget;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.actions.FadeIn;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.org.comman.AudioProcess;
import com.org.comman.Resource;
import com.org.domain.AnswerStateEnum;

public class AnswerTip extends Image{
	
	private TextureRegion right ;
	private TextureRegion wrong ;
	private TextureRegion similar ;
	
	public AnswerTip() {
		
		right = Resource.getAtlasRegion("right");
		wrong = Resource.getAtlasRegion("wrong");
		similar = Resource.getAtlasRegion("approximate");
		
		visible = false;
	}
	
	public void showImmediately(AnswerStateEnum answer){
		visible=true;
		color.a=1;
		switch (answer) {
		case right:
			setRegion(right);
			break;
		case wrong:
			setRegion(wrong);
			break;
		case similar:
			setRegion(similar);
			break;
		}
	}
	
	public void show(AnswerStateEnum answer) {
		// Alpha starts at zero so the FadeIn action added below has a range to animate over.
		color.a=0;
		visible = true;

		switch (answer) {
		case right:
			AudioProcess.play(AudioProcess.type_right,1);
			setRegion(right);
			break;
		case wrong:
			AudioProcess.play(AudioProcess.type_wrong,1);
			setRegion(wrong);
			break;
		case similar:
			AudioProcess.play(AudioProcess.type_approximate,1);
			setRegion(similar);
			break;
		}
		action(FadeIn.$(0.6f));
		
	}
	
	public void init(){
		clearActions();
	}
}
