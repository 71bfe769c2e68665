/*
 * Runs the libGDX game: it holds the two screens, the shared Save object and the store list, and
 * decides when loading ends. create marks loading as active and loads resources, and render then
 * calls updateLoading on every frame. About four seconds after MainActivity.starTime, it builds
 * both screens, shows stage selection and asks the UI thread to hide the overlay. The loading
 * flags are shared with MainActivity and also changed by ActivityHandler messages, so both the
 * render thread and the UI thread write them.
 */
package com.org;

import android.util.Log;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.assets.AssetManager;
import com.example.logo_android096.MainActivity;
import com.org.comman.Resource;
import com.org.comman.Setting;
import com.org.comman.StageUtil;
import com.org.domain.Good;
import com.org.domain.Save;
import com.org.domain.Stage;
import com.org.screen.LogoListScreen;
import com.org.screen.StageScreen;

import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.util.List;

public class LogoGame extends Game {
	/**
	 * Size of the virtual camera in game units; MainActivity derives its scale factors from it.
	 */
	public static float CAMERA_WIDTH = 480;
	public static float CAMERA_HEIGHT = 800;

	public static float SCREEN_SCALE_X;
	public static float SCREEN_SCALE_Y;

	public StageScreen stageScreen;
	public LogoListScreen logoScreen;

	public static List<Good> store;

	private MainActivity context;
	private static File saveFile;
	public boolean loadSaveFileOver = false;
	public boolean save_SaveFileOver = false;

	/**
	 * Static so MainActivity.onPause can save progress through LogoGame.save.
	 */
	public static Save save;

	public boolean isShowLoading = false;
	public AssetManager mAssetManager;

	public LogoGame(MainActivity context) {
		this.context = context;
		save = new Save(context);
		// File that saveFile writes to, in the app's private files directory.
		saveFile = new File(context.getFilesDir(), "savefile");
		mAssetManager = new AssetManager();
	}

	public long startTime;

	@Override
	public void create() {
		startTime = System.currentTimeMillis();
		setLoading();
		Log.i("time", "setloading cost time="
				+ (System.currentTimeMillis() - startTime) / 1000f);
		Resource.init();
		Log.i("time",
				"Resource init cost time="
						+ (System.currentTimeMillis() - startTime) / 1000f);
		store = StageUtil.readStore();
	}

	private void setLoading() {
		isShowLoading = true;
	}

	public boolean isLoadSaveFileOver() {
		return loadSaveFileOver;
	}

	public void setLoadSaveFileOver() {
		loadSaveFileOver = true;
	}

	public void initScreens() {
		Log.i("time", "the all.....time="
				+ (System.currentTimeMillis() - startTime) / 1000f);
		// This local shadows the field, so each log times one step while the field keeps the
		// create time.
		long startTime = System.currentTimeMillis();
		stageScreen = new StageScreen(this);
		Log.i("time", "the initScreen..stagescreen..time="
				+ (System.currentTimeMillis() - startTime) / 1000f);
		startTime = System.currentTimeMillis();
		// The list screen reuses the stage screen's sprite batch, so stageScreen must be built
		// first.
		logoScreen = new LogoListScreen(this, stageScreen.spriteBatch);
		Log.i("time", "the initScreen..logoScreen..time="
				+ (System.currentTimeMillis() - startTime) / 1000f);
		setScreen(stageScreen);
		stageScreen.goIn();
		long endTime = System.currentTimeMillis();
		Log.i("time", "the initScreen.....time="
				+ (endTime - startTime) / 1000f);

	}

	@Override
	public void resize(int width, int height) {
		super.resize(width, height);
		// Inverse of MainActivity's scale: it turns screen pixels into camera units, e.g. 480 /
		// 1080 ≈ 0.44. MainActivity.initSize must have run first.
		SCREEN_SCALE_X = CAMERA_WIDTH / MainActivity.SCREEN_WIDTH;
		SCREEN_SCALE_Y = CAMERA_HEIGHT / MainActivity.SCREEN_HEIGHT;
	}

	public void goToListLogoScreen(Stage stage) {
		this.stageScreen.hide();
		this.logoScreen.loadLogos(stage);
		setScreen(this.logoScreen);
		
		// Posted because views can only be changed on the UI thread.
		MainActivity.handler.sendEmptyMessage(ActivityHandler.CLOSE_ADS);
	}

	public void goToStageSelectScreen() {
		 setScreen(this.stageScreen);
		 this.stageScreen.init();
		 this.stageScreen.goIn();
	}

	public void saveFile() {
		// Does nothing until LoadSaveFile has set loadSaveFileOver. The success flag is cleared
		// before writing and set again only after close, so an exception during the write leaves
		// it false.
		if (isLoadSaveFileOver()) {
			try {
				long startTime = System.currentTimeMillis();
				Setting.setSaveFile_SuceessFlag(false);
				ObjectOutputStream oos = new ObjectOutputStream(
						new FileOutputStream(saveFile));
				oos.writeObject(save);
				oos.close();
				save_SaveFileOver = true;
				Setting.setSaveFile_SuceessFlag(true);
				Log.i("time",
						"the save file cost time="
								+ (System.currentTimeMillis() - startTime));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void resume() {
		// Resources are reloaded before super.resume resumes the active screen.
		Resource.reinit();
		super.resume();
	}

	@Override
	public void render() {

		// The loading checks run before the screen draws.
		updateLoading();
		
		super.render();
	}

	private void updateLoading() {
		
		// While resuming, once the first loading is done, HIDE_LOADING is posted with a 1.5 s
		// delay. This repeats on every frame until the handler clears isResumeLoading, so several
		// posts can queue.
		if (context.isResumeLoading && !isShowLoading) {
			MainActivity.handler.sendEmptyMessageDelayed(
					ActivityHandler.HIDE_LOADING, 1500);
		}
		
		// build the screens once the splash time has passed
		if(isShowLoading){
			// Screens are built here on the render thread because they create GL resources.
			// isShowLoading is cleared only when HIDE_LOADING runs on the UI thread, so they are
			// built only while stageScreen is still null.
			if(stageScreen==null&&System.currentTimeMillis() - MainActivity.starTime > 4000){
				// Tells the full-screen ad to stay inactive this time before the screens appear.
				MainActivity.handler.sendEmptyMessage(ActivityHandler.HIDE_FEATURESCREEN);
				initScreens();
				// HIDE_LOADING clears isShowLoading on the UI thread about 50 ms later.
				MainActivity.handler.sendEmptyMessageDelayed(
						ActivityHandler.HIDE_LOADING, 50);
			}
		}
	}

	public void clearHistory() {
		save.clearInf();
		// Needs initScreens to have run, because stageScreen is null before that.
		stageScreen.resetStages();
		Resource.isReset = true;
	}

	public void exit() {
		MainActivity.handler.sendEmptyMessage(ActivityHandler.EXIT);
	}

	public boolean isLoadingOver() {
		// True only when neither loading is active and no ad key press is pending. A pending key
		// press makes this call return false and clears the flag, so the next call can succeed.
		boolean result = false;
		if (!context.fullScreenHideByKey) {
			if (!isShowLoading && !context.isResumeLoading) {
				result = true;
			}
		} else {
			context.fullScreenHideByKey = false;
		}
		return result;
	}
}
