/*
 * Modal help window that draws its background at all times and, once the slide-in action finishes,
 * a title, icon images and fixed help text. isShowText gates that content. show() clears it and
 * the action's completion listener sets it, so the text never draws while the window is sliding
 * in. The close button, hide(), setTextHide() and init() all clear it. init() also restores the
 * position and size recorded in the constructor and cancels running actions.
 */
package com.org.container;

import android.util.Log;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.OnActionCompleted;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.org.LogoGame;
import com.org.action.HelpPanelInAction;
import com.org.comman.AudioProcess;
import com.org.comman.DrawStringUtil;
import com.org.comman.Resource;

/**
 * Help panel window
 */
public class HelpPanel extends Window {

	private TextureRegion background;
	private TextureRegion background_tlt;
	private TextureRegion hintTex;
	private TextureRegion answerTex;
	private TextureRegion originalTex;
	private TextureRegion lineTex;
	private float originWidth;
	private float originHeight;
	public Button backButton;
	private boolean isShowText = false;

	public HelpPanel(String title, WindowStyle style) {
		super(title, style);
		setModal(true);
		setMovable(false);
		background = Resource.getAtlasRegion("store_bg");
		background_tlt = Resource.getAtlasRegion("tlt_help");
		// The window is 30 larger than the background in each direction, and draw() subtracts the
		// 30 again.
		width = background.getRegionWidth() + 30;
		height = background.getRegionHeight() + 30;
		// Origin x,y position
		x = (LogoGame.CAMERA_WIDTH-background.getRegionWidth())/2f;
		y = 30;
		originWidth = width;
		originHeight = height;
		originX = x;
		originY = y;

		NinePatch up = new NinePatch(Resource.getAtlasRegion("sclose"));
		NinePatch down = new NinePatch(Resource.getAtlasRegion("x_sclose"));
		Button.ButtonStyle bs = new Button.ButtonStyle(up, down, up, 0, 0, 0, 0);
		this.backButton = new Button(bs);
		
		// The constructor places the button from the fixed values 443 and 691, while init()
		// recomputes its place from width and height.
		backButton.x = 443 - backButton.width / 4 * 3;
		Log.i("xs", "the back button width is .........:" + backButton.x);
		backButton.y = 691 - backButton.height / 3 * 2;
		backButton.setClickListener(new ClickListener() {
			public void click(Actor actor, float x, float y) {
				AudioProcess.play(2, 1.0f);
				visible = false;
				isShowText = false;
			}
		});
		hintTex = Resource.getAtlasRegion("hint_help");
		answerTex = Resource.getAtlasRegion("answer_help");
		originalTex = Resource.getAtlasRegion("original_help");
		lineTex = Resource.getAtlasRegion("line_help");

		add(backButton);
		visible = false;
		isShowText = false;
	}

	public void show(float y) {
		this.y = y;
		visible = true;
		isShowText = false;
		action(new HelpPanelInAction(this, 0.24F)
				.setCompletionListener(new OnActionCompleted() {
					@Override
					public void completed(Action action) {
						isShowText = true;
					}
				}));
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		// Drawn before the isShowText check, so the empty background is visible while the window
		// slides in.
		batch.draw(background, x, y, width - 30, height - 30);
		
		if(isShowText){
			// The title is drawn along the top edge of the background area.
			batch.draw(background_tlt, x, y + height - 30 - background_tlt.getRegionHeight(), background_tlt.getRegionWidth(), background_tlt.getRegionHeight());
			batch.draw(originalTex, x+13, y+176, originalTex.getRegionWidth(), originalTex.getRegionHeight());
			batch.draw(answerTex, x+13, y+258, answerTex.getRegionWidth(), answerTex.getRegionHeight());
			batch.draw(hintTex, x+13, y+340, hintTex.getRegionWidth(), hintTex.getRegionHeight());
			batch.draw(lineTex, x+13, y+408, lineTex.getRegionWidth(), lineTex.getRegionHeight());
			batch.draw(lineTex, x+13, y+486, lineTex.getRegionWidth(), lineTex.getRegionHeight());
			//描述文字
			BitmapFont font = Resource.helpFont;
			// Resource.helpFont is a static field, so the scale and colour set here are reset to
			// black and 1.0 after the text, before other code draws with it.
			font.setScale(0.77f, 0.77f);
			font.setColor(0/255f, 114/255f, 54/255f, 1);
			// The first line is laid out word by word through DrawStringUtil; the others use
			// drawWrapped with wrap widths 272, 433 and 420.
			DrawStringUtil.drawString_alginLeft(font, batch, x + 160, 190 + y, 10, "Will resotre the original logo.".split(" "));
			font.drawWrapped(batch, "Resolve it immedilately!", x + 160, 276 + y, 272);
			font.drawWrapped(batch, "Give you more information about the logo.", x + 160, 370 + y, 272);
			font.drawWrapped(batch, "You will earn a bonus hint every 3 hits!", 20 + x, 438 + y, 433);
			font.drawWrapped(batch, "Try to hit the questions as quickly as possible in order to gain more stars.", 20 + x, 532 + y, 420);

			font.setColor(0, 0, 0, 1);
			font.setScale(1.0f);
		}
		
		super.draw(batch, parentAlpha);
	}

	public void hide() {
		visible = false;
		isShowText = false;
	}

	public void setTextHide() {
		isShowText = false;
	}

	public void init() {
		isShowText = false;
		visible = false;
		width = originWidth;
		height = originHeight;
		x = originX;
		y = originY;
		backButton.x = width - 30 - backButton.width / 4 * 3;
		backButton.y = height - 30 - backButton.height / 3 * 2;
		// Cancelling actions stops a pending slide-in from completing and setting isShowText after
		// the reset.
		clearActions();
	}

}
