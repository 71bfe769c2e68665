/*
 * A modal, fixed-position window that lists thirteen statistic rows in a vertical scroll pane,
 * with a close button that hides it. The constructor fixes the size and position and records them;
 * show() fills every row from the save history and Setting counters, makes the window visible,
 * scrolls to the top and starts an action. init() puts back the recorded geometry, clears actions
 * and resets each row. draw() paints the background region before the children.
 */
package com.org.container;

import android.util.Log;

import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.org.LogoGame;
import com.org.action.StatePanelInAction;
import com.org.comman.AudioProcess;
import com.org.comman.Resource;
import com.org.comman.Setting;
import com.org.widget.StateTip;

import java.util.ArrayList;
import java.util.List;

public class StatePanel extends Window{
	public Button backButton;
	private TextureRegion background;
	public LogoScrollPane pane;
	public List<StateTip> tips = new ArrayList<StateTip>();
	/**
	 * Size captured in the constructor so init() can restore it after anything has changed width
	 * or height.
	 */
	float originWidth;
	float originHeight;
	public StatePanel(String title, WindowStyle style) {
		super(title, style);
		setModal(true);
		setMovable(false);
		width = 453.0F;
		height = 709.0F;
		originWidth = width;
		originHeight = height;
		// Centres the 443-wide area that draw() paints for the background, not the full 453 window
		// width.
		x = (LogoGame.CAMERA_WIDTH - 443.0F) / 2;
		y = 70.0F;
		// init() reads these back as the home position.
		originX = x;
		originY = y;
		NinePatch up = new NinePatch(Resource.getAtlasRegion("sclose"));
		NinePatch down = new NinePatch(Resource.getAtlasRegion("x_sclose"));
		Button.ButtonStyle bs = new Button.ButtonStyle(up, down, up, 0, 0, 0, 0);
		backButton = new Button(bs);
		backButton.setClickListener(new ClickListener() {
			
			@Override
			public void click(Actor actor, float x, float y) {
				AudioProcess.play(2, 1.0F);
				// Only hides the window; geometry, scroll and rows are reset only by init().
				visible = false;
			}
		});
		// Places the button about three quarters of its size in from the top-right corner of the
		// painted area; a 40-wide button gives 443 - 30 - 6 = 407.
		backButton.x = 443.0F - backButton.width/4*3-6;
		backButton.y = 691.0F - backButton.height/4*3+2;
		
		background = Resource.getAtlasRegion("store_bg");
		Group grp = new Group();
		for(int i=0;i<13;i++){
			// Rows stack upward at 57.5 apart, so index 12 sits highest (y = 690) and index 0 at
			// the bottom.
			StateTip tip = new StateTip(10.0F, 57.5F*i);
			tips.add(tip);
			grp.addActor(tip);
		}
		grp.width = 415.0F;
		// Taller than the 585-high pane, so the content scrolls.
		grp.height = 740.0F;
		
		NinePatch vScroll = Resource.getNinePatch("9p_Scroll_bar", 3, 3, 7, 9);
		LogoScrollPane.ScrollPaneStyle st = new LogoScrollPane.ScrollPaneStyle(null, vScroll, vScroll, vScroll, vScroll);
		pane = new LogoScrollPane(grp, st);
		pane.x	= 15.0F;
		pane.y	= 64.0F;
		pane.width	= 415.0F;
		pane.height	= 585.0F;
		addActor(pane);
		addActor(backButton);
		visible = false;
	}
	public void show(){
		
		// Filled from index 12 down, so the first label written ends up in the top row.
		StateTip tip = tips.get(12);
		tip.init("Guessed Logos", LogoGame.save.getHistory().get_CorrectLogoNum()+"/"+LogoGame.save.getAllLogoNumber());
		
		tip = tips.get(11);
		tip.init("Perfect Guess", LogoGame.save.getHistory().getPerfect()+"/"+LogoGame.save.getHistory().getSolve());
		
		tip = tips.get(10);
		tip.init("Guessed Tried", LogoGame.save.getHistory().getTried()+"");
		
		tip = tips.get(9);
		tip.init("Unlocked Level", LogoGame.save.getHistory().get_UnLockedLevelNum()+"/"+LogoGame.save.totalLevelNum);
		
		tip = tips.get(8);
		// Locked count is derived rather than stored: with 15 levels and 3 unlocked this shows
		// "12/15".
		tip.init("Locked Level", (LogoGame.save.totalLevelNum-LogoGame.save.getHistory().get_UnLockedLevelNum())+"/"+LogoGame.save.totalLevelNum);
		
		tip = tips.get(7);
		tip.init("Unused Stars", Setting.star_num+"/"+Setting.totalStar_num);
		
		tip = tips.get(6);
		// Each "Used" row is total minus remaining; 20 total and 5 left shows "15/20".
		tip.init("Used Stars", (Setting.totalStar_num-Setting.star_num)+"/"+Setting.totalStar_num);
		
		tip = tips.get(5);
		tip.init("Unused Hints", Setting.hint_num+"/"+Setting.totalHint_num);
		
		tip = tips.get(4);
		tip.init("Used Hints", (Setting.totalHint_num-Setting.hint_num)+"/"+Setting.totalHint_num);
		
		tip = tips.get(3);
		tip.init("Unused Originals", Setting.recover_num+"/"+Setting.totalRecover_num);
		
		tip = tips.get(2);
		tip.init("Used Originals", (Setting.totalRecover_num-Setting.recover_num)+"/"+Setting.totalRecover_num);
		
		tip = tips.get(1);
		tip.init("Unused Answers", Setting.resolve_num+"/"+Setting.totalResolve_num);
		
		tip = tips.get(0);
		tip.init("Used Answers", (Setting.totalResolve_num-Setting.resolve_num)+"/"+Setting.totalResolve_num);
		visible = true;
		pane.setScrollPercentY(0);
		action(new StatePanelInAction(this, 0.24f));
		Log.i("xs", "the button is show:....." + backButton.visible);
	}
	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		// Drawn before the children so the pane and button appear on top; at the stored size the
		// area is 443 by 691, the same corner the button is placed from.
		batch.draw(background, x, y, width-10.0F, height-18.0F);
		
		super.draw(batch, parentAlpha);
	}
	@Override
	public float getPrefWidth() {
		return width;
	}

	@Override
	public float getPrefHeight() {
		return height;
	}
	/**
	 * Unlike init(), leaves position, size, actions and rows as they are.
	 */
	public void hide(){
		visible = false;
	}
	public void init(){
		x = originX;
		y = originY;
		width = originWidth;
		height = originHeight;
		// Same formula as the constructor but based on the current size; after the reset above it
		// gives 453 - 10 = 443 and 709 - 18 = 691, the constructor's values.
		backButton.x = width - 10.0F - backButton.width/4*3-6;
		backButton.y = height - 18.0F - backButton.height/4*3+2;
		// Drops any action still running from show() so it cannot move the restored window.
		clearActions();
		visible = false;
		pane.setScrollPercentY(0);
		for(StateTip tip:tips){
			tip.init();
		}
	}
}
