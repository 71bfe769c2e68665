/*
 * Builds a 365×275 result panel, centred horizontally and parked just below the screen. It shows a
 * background, a stars image, a "+N" score and either a "perfect" or a "correct" headline. Its two
 * buttons play a sound and then ask the owning LogoListScreen to return to the list or move to the
 * next logo item. Callers set the score and headline through show() and reset the position with
 * init().
 */
package com.org.container;

import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.org.LogoGame;
import com.org.comman.AudioProcess;
import com.org.comman.Resource;
import com.org.screen.LogoListScreen;
import com.org.widget.ExtendHitButton;

public class ResultPanel extends Group {
	private ExtendHitButton closeBtn;
	private ExtendHitButton nextBtn;
	@SuppressWarnings("unused")
	private ExtendHitButton nextBtn_big;
	/**
	 * A value of -1 stops draw() from printing the "+N" text; otherwise the stored value is
	 * printed.
	 */
	private int star=5;
	private LogoListScreen screen;
	private Image perfect;
	private Image right;
	public ResultPanel(LogoListScreen sc) {
		screen = sc;
		this.width = 365;
		this.height = 275;
		this.x = (LogoGame.CAMERA_WIDTH-365f)/2f;
		// Setting y to minus the height puts the panel's top edge at y = 0, so the whole panel
		// starts off-screen.
		this.y = -height;
		Image bg = new Image(Resource.getAtlasRegion("perfect_bg"));
		this.addActor(bg);
		Image stars = new Image(Resource.getAtlasRegion("stars"));
		stars.x = 110;
		stars.y = 125;
		this.addActor(stars);
		
		perfect = new Image(Resource.getAtlasRegion("perfect"));
		// Centred inside the panel's own width, not the camera's, because children are positioned
		// relative to the group.
		perfect.x = (width-perfect.width)/2;
		perfect.y = 200;
		this.addActor(perfect);
		right = new Image(Resource.getAtlasRegion("correct"));
		right.x = (width-right.width)/2;
		right.y = 205;
		this.addActor(right);
		addBtn();
	}
	
	private void addBtn(){
		NinePatch up = new NinePatch(Resource.getAtlasRegion("close"));
		NinePatch down = new NinePatch(Resource.getAtlasRegion("x_close"));
		Button.ButtonStyle bs = new Button.ButtonStyle(up, down, up, 0, 0, 0, 0);
		closeBtn = new ExtendHitButton(bs,20,40,20,40);
		closeBtn.x = 24;
		closeBtn.y = 63;
		closeBtn.setClickListener(new ClickListener(){
			@Override
			public void click(Actor actor, float x, float y) {
				AudioProcess.play(2, 1);
				screen.changeToListScreen();
			}
		});
		this.addActor(closeBtn);
		
		up = new NinePatch(Resource.getAtlasRegion("next"));
		down = new NinePatch(Resource.getAtlasRegion("x_next"));
		bs = new Button.ButtonStyle(up, down, up, 0, 0, 0, 0);
		nextBtn = new ExtendHitButton(bs,20,40,20,40);
		nextBtn.x = 191;
		nextBtn.y = 63;
		nextBtn.setClickListener(new ClickListener(){
			@Override
			public void click(Actor actor, float x, float y) {
				AudioProcess.play(2, 1);
				screen.gotoNextLogoItem();
			}
		});
		this.addActor(nextBtn);
	}
	/**
	 * Exactly one of the two headline images is visible after each call.
	 */
	public void show(int star,boolean isPerfect){
		this.star = star;
		if(isPerfect){
			perfect.visible = true;
			right.visible = false;
		}else{
			perfect.visible = false;
			right.visible = true;
		}
	}
	
	@Override
	public void draw(SpriteBatch sb, float parentAlpha) {
		super.draw(sb, parentAlpha);
		if(star != -1){
			// hintFont is a shared static in Resource, so its scale and colour are changed only
			// for this draw and then set back to scale 1 and black.
			Resource.hintFont.setScale(1,0.8f);
			Resource.hintFont.setColor(244/255f, 131/255f, 25/255f, 1);
			// The offsets are added to the panel's own x and y, so the text moves with the panel
			// and sits beside the stars image placed at (110, 125).
			Resource.hintFont.draw(sb, "+"+star, x+185,y+140);
			Resource.hintFont.setColor(0, 0, 0, 1);
			Resource.hintFont.setScale(1);
		}
	}

	/**
	 * 初始化齐位置 外部调用
	 */
	public void init() {
		// -275 equals the panel height, the same off-screen start the constructor uses; clearing
		// actions stops any movement still running.
		this.y = -275;
		this.clearActions();
	}
}
