/*
 * Shows a centered congratulation panel with a level line, an elapsed-time line and an accept
 * button, optionally over a half-transparent dark overlay. Callers fill the text through one of
 * the set methods and make the bar visible; pressing the button or calling hide makes it invisible
 * again and turns the overlay off. Text scale follows the width relative to 444, and the two text
 * rows sit at fixed fractions of a 390 height.
 */
package com.org.widget;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.GLCommon;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.org.LogoGame;
import com.org.comman.AudioProcess;
import com.org.comman.Resource;

public class CongratulationBar extends Group {
	private TextureRegion bg;
	private String levelString;
	private String totalTimeString;

	/**
	 * Read by draw each frame; when true the whole camera area is darkened before the panel is
	 * drawn.
	 */
	public boolean dimBackground = false;
	private ShapeRenderer renderer = new ShapeRenderer(6);
	public Button button;

	public CongratulationBar(Stage stage) {
		this.stage = stage;
		width = 444;
		height = 390;
		bg = Resource.getAtlasRegion("congratulations");
		x = (LogoGame.CAMERA_WIDTH - width) / 2;
		y = (LogoGame.CAMERA_HEIGHT - height) / 2;

		NinePatch upPatch = new NinePatch(Resource.getAtlasRegion("accept"));
		NinePatch downPatch = new NinePatch(
				Resource.getAtlasRegion("x_accept"));
		Button.ButtonStyle style = new Button.ButtonStyle(upPatch, downPatch,
				upPatch, 0, 0, 0, 0);

		// The touch area reaches 20 beyond the left edge, 40 beyond the right, 20 below and 40 above.
		button = new ExtendHitButton(style, 20, 40, 20, 40);
		// Button coordinates are relative to the group, so this centers the button horizontally
		// inside the panel.
		button.x = (width-button.width)/2;
		button.y = 100;
		visible = false;
		

		button.setClickListener(new ClickListener() {
			
			public void click(Actor actor, float x, float y) {
				AudioProcess.play(2,1f);
				visible = false;
				dimBackground = false;
			}
		});
		addActor(button);
	}

	public void hide() {
		visible = false;
		dimBackground = false;
		
	}

	public void set(int level, String totalTime) {
		levelString = "level " + String.valueOf(level) + " finished!";
		totalTimeString = "Elapsed time: " + totalTime;
	}

	public void set(String totalTime) {
		// The level line is left empty and the given text is shown as is, without the elapsed-time
		// prefix.
		levelString = "";
		totalTimeString = totalTime;
	}

	
	public void draw(SpriteBatch batch, float parentAlpha) {
		if (dimBackground) {
			// Covers the whole camera area in stage coordinates.
			renderFilledRect(0, 0, 0, 0.5f, 0, 0, LogoGame.CAMERA_WIDTH, LogoGame.CAMERA_HEIGHT);
		}

		batch.draw(bg, x, y, width, height);

		float scale = width / 444;
		// Floored at 0.1 so a panel shrunk to near zero width still yields a usable font scale.
		Resource.hintFont.setScale(scale > 0.1f ? scale : 0.1f);
		// Children, the button included, are drawn over the background and before the text.
		super.draw(batch, parentAlpha);

		Resource.hintFont.setColor(244/255f, 131/255f, 25/255f, 1);
		// Each line is centered by halving the panel width minus the line's measured width.
		Resource.hintFont.draw(
				batch,
				levelString,
				x + (width - Resource.hintFont.getBounds(levelString).width)
						/ 2,
				y + 260 * height / 390);

		Resource.hintFont.draw(
				batch,
				totalTimeString,
				x + (width - Resource.hintFont.getBounds(totalTimeString).width)
						/ 2,
				y + 210 * height / 390);
	}

	private void renderFilledRect(float r, float g, float b, float a, int x,
			float y, float width, float height) {
		// The sprite batch is ended because it and the shape renderer cannot draw at once, and is
		// restarted afterwards so the surrounding drawing carries on.
		stage.getSpriteBatch().end();
		GLCommon gl = Gdx.gl;
		gl.glEnable(GL10.GL_BLEND);
		// With this blend function and black at alpha 0.5, each covered pixel keeps half its
		// brightness.
		gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);

		// Uses the stage camera so the overlay lines up with the actors in stage coordinates.
		stage.getCamera().update();
		renderer.setProjectionMatrix(stage.getCamera().combined);
		renderer.begin(ShapeRenderer.ShapeType.FilledRectangle);
		renderer.setColor(r, g, b, a);
		renderer.filledRect(x, y, width, height);
		renderer.end();

		stage.getSpriteBatch().begin();
	}

	public boolean checkHit(float x2, float y2) {
		// Accepts points up to 10 units outside the left and bottom edges and up to 20 outside the
		// right and top.
		if (x2 > x - 10 && x2 < x + width + 20 && y2 > y - 10
				&& y2 < y + height + 20)
			return true;
		else
			return false;
	}

}
