/*
 * Modal window at a fixed position that lists achievements in a scroll pane. The constructor
 * creates one AchievementTip for each achievement in the saved history, locked plus unlocked, and
 * stacks them in a Group. show() fills those tips in order, unlocked first, then starts the
 * slide-in action. init() restores the recorded geometry and resets every tip. The tip count is
 * fixed at construction, so show() expects the history to hold no more achievements than it did
 * then.
 */
package com.org.container;

import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.org.LogoGame;
import com.org.action.AchievementPanelInAction;
import com.org.comman.AudioProcess;
import com.org.comman.Resource;
import com.org.domain.achievement.Achievement;
import com.org.widget.AchievementTip;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AchievementPanel extends Window{

	/**
	 * Tips are created with i running downward, so index 0 sits highest (y = 15+95*(max-1)).
	 * show() gives that index to the first unlocked achievement.
	 */
	public List<AchievementTip> list = new ArrayList<AchievementTip>();
	// Background texture
	private TextureRegion background;
	// Scroll panel
	private LogoScrollPane pane;
	private float originWidth;
	private float originHeight;
	public Button backButton; 
	
	public AchievementPanel(String title, WindowStyle style) {
		super(title, style);
		setModal(true);
		setMovable(false);
		width = 453;
		height = 709;
		// Origin x,y position
		x = (LogoGame.CAMERA_WIDTH-443)/2f;
		y = 70;
		// Recorded so that init() can put the geometry back.
		originWidth=width;
		originHeight=height;
		originX=x;
		originY=y;
		
		NinePatch up = new NinePatch(Resource.getAtlasRegion("sclose"));
		NinePatch down = new NinePatch(Resource.getAtlasRegion("x_sclose"));
		Button.ButtonStyle bs = new Button.ButtonStyle(up, down, up, 0, 0, 0, 0);
		this.backButton = new Button(bs);
		// Placed near the top-right from the constant size 443 by 709, inset by three quarters of
		// the button's own size.
		backButton.x = 443 - backButton.width/4*3 - 8;
		backButton.y = 709-18- backButton.height/4*3;
		backButton.setClickListener(new ClickListener() {
			public void click(Actor actor, float x, float y) {
				AudioProcess.play(2, 1.0f);
				// Only hides the window; the tips keep their contents.
				visible=false;
			}
		});
		background = Resource.getAtlasRegion("store_bg");

		// add scroll panel to the window
		Group grp = new Group();
		int max = LogoGame.save.getHistory().getAchievetments().size()+LogoGame.save.getHistory().getUnlockAchievements().size();
		for(int i=max-1; i>=0; i--){
			AchievementTip act = new AchievementTip(20, 15+95*i);
			list.add(act);
			grp.addActor(act);
		}
		
		// set position of the group
		grp.x = 0;
		grp.y = 0;
		grp.width = 415;
		// For 10 tips the group is 960 tall, and the top tip sits at y = 870.
		grp.height = max*94.5f+15;

		NinePatch vScroll = Resource.getNinePatch("9p_Scroll_bar", 3, 3, 7, 9);
		LogoScrollPane.ScrollPaneStyle st = new LogoScrollPane.ScrollPaneStyle(null, vScroll, vScroll, vScroll, vScroll);
		pane = new LogoScrollPane(grp, st);
		pane.x = 5;
		pane.y = 62;
		pane.width = 415;
		pane.height = 585;

		addActor(backButton);
		addActor(pane);
		visible=false;
	}
	
	
	/**
	 * initiate achievement tips.
	 */
	public void show(){
		int i=0;
		List<Achievement> locked = LogoGame.save.getHistory().getAchievetments();
		List<Achievement> unlocked = LogoGame.save.getHistory().getUnlockAchievements();
		
		// SHOW THE ACH
		for(Achievement achievement : unlocked){
			list.get(i++).init(achievement);
		}
		
		for(Achievement achievement : locked){
			list.get(i++).init(achievement);
		}
		
		visible=true;
		// Every opening starts scrolled to the first position.
		pane.setScrollPercentY(0.0f);
		
		action(new AchievementPanelInAction(this, 0.24F));
	}
	
	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		// The background is drawn before the children, 10 narrower and 18 shorter than the window.
		batch.draw(background, x, y, width - 10, height - 18);
		super.draw(batch, parentAlpha);
	}
	
	public void hide() {
		visible=false;
	}

	public void init(){
		x = originX;
		y = originY;
		width = originWidth;
		height = originHeight;
		backButton.x = 443 - backButton.width/4*3 - 8;
		backButton.y = 709-18- backButton.height/4*3;
		visible = false;
		pane.setScrollPercentY(0.0f);
		for(AchievementTip tip : list){
			tip.init();
		}
	}
	
	
}
