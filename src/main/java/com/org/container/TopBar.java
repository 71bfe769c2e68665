/*
 * A full-width bar 82 units high, placed 2 units below the top of the camera, holding a back
 * button on the left, a background image aligned to the right edge and a second image inset from
 * that background. Clicking the back button calls AudioProcess.play and then asks the owning
 * LogoListScreen to go back to stage select.
 */
package com.org.container;

import com.badlogic.gdx.graphics.g2d.NinePatch;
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
import com.org.widget.LogoItem;

public class TopBar extends Group {
	private LogoListScreen screen;
	public TopBar(LogoListScreen logoListScreen) {
		screen = logoListScreen;
		width = LogoGame.CAMERA_WIDTH;
		height = 82.0F;
		x = 0;
		y = LogoGame.CAMERA_HEIGHT-height-2.0F;
		NinePatch up = new NinePatch(Resource.getAtlasRegion("return"));
		NinePatch down = new NinePatch(Resource.getAtlasRegion("x_return"));
		Button.ButtonStyle bs = new Button.ButtonStyle(up, down, up, 0.0F, 0.0F, 0.0F, 0.0F);
		ExtendHitButton backButton = new ExtendHitButton(bs, 40, 15, 15, 30);
		backButton.x = LogoItem.offsetX;
		// Centres the button vertically; an up patch 50 high gives (82 - 50) / 2 = 16.
		backButton.y = (height - up.getTotalHeight())/2;
		backButton.setClickListener(new ClickListener() {
			@Override
			public void click(Actor actor, float x, float y) {
				AudioProcess.play(2, 1.0F);
				screen.backToStageSelect();
			}
		});
		Image blueBg = new Image(Resource.getAtlasRegion("level_bg_new"));
		// Right-aligns the background against the bar's edge.
		blueBg.x = width - blueBg.width;
		blueBg.y = 0;
		Image level = new Image(Resource.getAtlasRegion("level_new"));
		// Offset from the background's left edge so it stays over it whatever the bar width.
		level.x	= blueBg.x + 32.0F;
		level.y = (height - level.height)/2;
		// Added first so it is drawn beneath the button and the level image.
		addActor(blueBg);
		addActor(backButton);
		addActor(level);
	}

}
