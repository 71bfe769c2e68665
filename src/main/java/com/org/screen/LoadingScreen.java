/*
 * Sets up a loading screen: a Stage sized to the game camera, RGBA8888 texture parameters, and
 * three regions looked up by name in the loading atlas, with the atlas load time logged. The icon
 * position fields start on a circle around (ox, oy), and update moves them around it by angle.
 * Every Screen callback has an empty body.
 */
package com.org.screen;

import android.util.Log;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.loaders.TextureLoader;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.org.LogoGame;

public class LoadingScreen implements Screen {

	private LogoGame game;

	private Camera camera;

	private Stage stage;

	TextureAtlas atlas;
	private TextureRegion backGround;
	private TextureRegion loading_icon;
	private TextureRegion loading;
	TextureLoader.TextureParameter pngParam;

	private static final float ox = 240;
	private static final float oy = 484;
	private static final float r = 80;
	float iconX, iconY, angle;
	long starTime;

	public LoadingScreen(LogoGame game) {
		this.game = game;
		stage = new Stage(LogoGame.CAMERA_WIDTH, LogoGame.CAMERA_HEIGHT, true);
		camera = stage.getCamera();

		pngParam = new TextureLoader.TextureParameter();
		pngParam.format = Pixmap.Format.RGBA8888;

		starTime = System.currentTimeMillis();
		atlas = new TextureAtlas(
				Gdx.files.internal("res/ui/loading.pack"));

		backGround = atlas.findRegion("loading_background");

		loading = atlas.findRegion("loading");

		loading_icon = atlas.findRegion("loading_icon");

		// endTime minus starTime covers only the atlas load and the three region lookups, logged
		// in milliseconds.
		long endTime = System.currentTimeMillis();
		Log.i("xs", "the loading texutre time =" + (endTime - starTime));
		// Starts on the circle at (ox, oy + r).
		iconX = ox;
		iconY = oy + r;
		angle = 0;
	}

	@Override
	public void render(float delta) {
	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void show() {

	}

	@Override
	public void hide() {

	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	@Override
	public void dispose() {

	}

	// moves the loading icon along a circle around (ox, oy)
	private void update(float delta) {
		// angle gains 1.5 per second of delta and is reset to 0 once it reaches 360.
		angle += delta * 1.5;
		if (angle >= 360) {
			angle = 0;
		}
		// At angle 0 this gives (240, 404), directly below the center; at angle pi/2 it gives
		// (320, 484).
		iconX = ox + MathUtils.sin(angle) * r;
		iconY = oy - MathUtils.cos(angle) * r;
	}

}
