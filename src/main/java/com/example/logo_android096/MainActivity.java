/*
 * Hosts the libGDX game in an Android activity and places native views and dialogs over it.
 * onCreate builds the game, turns the screen size into static scale factors, adds a feature banner
 * and a loading overlay, and creates four confirmation dialogs that share one click listener. Game
 * code reaches the UI thread through the static ActivityHandler. The static dialogs and the static
 * purchase method let other classes use them without an activity reference. Loading state is
 * shared with LogoGame through isLoadingOver, isResumeLoading and fullScreenHideByKey, and every
 * onResume restarts the loading overlay.
 */
package com.example.logo_android096;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.doodlemobile.gamecenter.DoodleMobileAnaylise;
import com.doodlemobile.gamecenter.fullscreen.FullScreen;
import com.doodlemobile.gamecenter.moregames.MoreGamesActivity;
import com.doodlemobile.gamecenter.moregames.MoreGamesLayout;
import com.flurry.android.FlurryAgent;
import com.org.ActivityHandler;
import com.org.LogoGame;
import com.org.comman.AudioProcess;
import com.org.comman.PayHelper;
import com.org.comman.Setting;
import com.org.screen.LoadingView;
import com.org.screen.LogoListScreen;
import com.org.screen.StageScreen;
import com.solrinor.logoquiz.R;

public class MainActivity extends AndroidApplication {
	/**
	 * Ratio of physical pixels to the 480x800 game camera, set in initSize; on a 1080-pixel-wide
	 * screen it is 1080 / 480 = 2.25.
	 */
	public static float gScaleX;
	public static float gScaleY;
	/**
	 * Camera scale divided by the density factor; at 1080 px and 480 dpi this gives 2.25 * 160 /
	 * 480 = 0.75.
	 */
	public static float gScaleX_Pictrue;
	public static float gScaleY_Pictrue;

	public static final int ref_FPS = 40;
	/**
	 * Set when onCreate finishes; LogoGame waits until 4000 ms after it before building its
	 * screens.
	 */
	public static long starTime = 0;

	/**
	 * Read by the SHOW_LOADING loop in ActivityHandler: while false the overlay keeps animating,
	 * and once true the loop stops and hides the view.
	 */
	public boolean isLoadingOver = false;
	/**
	 * True while an already started game is coming back; key presses are swallowed, and LogoGame
	 * posts HIDE_LOADING once its own loading flag is clear.
	 */
	public boolean isResumeLoading = false;

	
	public LoadingView loadingView;

	public static int SCREEN_WIDTH;
	public static int SCREEN_HEIGHT;

	public static float dpi;

	/**
	 * Separates the first onResume, which follows onCreate, from later resumes of a paused game.
	 */
	public boolean isFirst_IntoGame = true;

	public LogoGame game;
	// dialog
	public static Dialog storeDialog;
	public static Dialog resetDialog;
	public static Dialog exitDialog;
	public static Dialog exitDialog_null;

	public static ProgressDialog dialog;

	/**
	 * Static so the game running on the render thread can post UI work to the main thread.
	 */
	public static Handler handler;

	public View storeView;
	TextView storeTextView;
	public View bottomFeatureView;
	public boolean featureShow;

	private Setting setting;
	private static PayHelper pay;

	/**
	 * Set when a full-screen ad used a key; LogoGame.isLoadingOver then reports false once and
	 * clears it.
	 */
	public boolean fullScreenHideByKey = false;
	
	public View adView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Created first because showLoading and the game post to it.
		handler = new ActivityHandler(this);

		DoodleMobileAnaylise.onCreate(this);
		
		long start = System.currentTimeMillis();
		setting = new Setting(this); // setting file
		// Setting must be constructed just above, because this check reads its billing flag.
		if (!Setting.isBill) {
			FullScreen.showFullScreen(this, 10);
		}
		Log.i("time", "test total setting read time="
				+ (System.currentTimeMillis() - start));
		pay = new PayHelper(this); // payment
		loadingView = new LoadingView(this);
		// init needs loadingView, because initSize and createView both use it.
		init();
		starTime = System.currentTimeMillis();
	}

	private void initializeGame() {
		game = new LogoGame(this);

		initialize(game, false);
	}

	private void init() {
		// The game must exist before createView, because createView calls hideLoading, which reads
		// game.getScreen().
		initializeGame();
		initSize();
		createView();
		initDialog();
	}

	private void initSize() {
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		SCREEN_WIDTH = dm.widthPixels;
		SCREEN_HEIGHT = dm.heightPixels;

		DisplayMetrics metrics = getResources().getDisplayMetrics();
		dpi = metrics.densityDpi;

		// CAMERA_WIDTH is a float, so this division keeps the fraction; 720 / 480 gives 1.5.
		gScaleX = SCREEN_WIDTH / LogoGame.CAMERA_WIDTH;
		gScaleY = SCREEN_HEIGHT / LogoGame.CAMERA_HEIGHT;

		gScaleX_Pictrue = gScaleX * DisplayMetrics.DENSITY_DEFAULT / dpi;
		gScaleY_Pictrue = gScaleY * DisplayMetrics.DENSITY_DEFAULT / dpi;

		loadingView.initSize();
		Log.i("dpi", "dpi==" + dpi + " screen width=" + SCREEN_WIDTH
				+ " screen height=" + SCREEN_HEIGHT + " gx=" + gScaleX_Pictrue
				+ " gy=" + gScaleY_Pictrue);
	}

	private void createView() {

		RelativeLayout.LayoutParams layout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		// bottom feature view
		bottomFeatureView = LayoutInflater.from(this).inflate(
				R.layout.feature_view, null);
		bottomFeatureView.setVisibility(View.INVISIBLE);
		// Added invisible; hideLoading and SHOW_ADS reveal it.
		addContentView(bottomFeatureView, layout);

		// loading view
		addContentView(loadingView, layout);
		// The game has no screen yet, so the banner stays hidden; showLoading in onResume shows
		// the overlay again.
		hideLoading();

		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// storeview;
		storeView = inflater.inflate(R.layout.store_textview, null);
		storeTextView = (TextView) storeView.findViewById(R.id.storetextview);
		
		// Inflated so exitDialog can embed it; exitDialog_null is the same prompt without it.
		adView = inflater.inflate(R.layout.fearture_view_ad, null);
	}

	public void showLoading() {
		isLoadingOver = false;
		loadingView.setVisibility(View.VISIBLE);

		// Starts the SHOW_LOADING loop, which redraws the overlay every 30 ms until isLoadingOver
		// is true. lastFrameTime is reset so the first step measures time from now.
		Message msg = new Message();
		msg.obj = System.currentTimeMillis();
		msg.what = ActivityHandler.SHOW_LOADING;
		ActivityHandler.lastFrameTime = System.currentTimeMillis();
		handler.sendMessage(msg);
	}

	public void hideLoading() {
		isLoadingOver = true;
		isResumeLoading = false;
		loadingView.setVisibility(View.INVISIBLE);
		// The banner comes back only on the stage screen and only when the billing flag is off.
		if (game.getScreen() instanceof StageScreen && !Setting.isBill) {
			bottomFeatureView.setVisibility(View.VISIBLE);
		}
	}

	private void initDialog() {
		dialog = new ProgressDialog(this);
		dialog.setMessage("loading...");
		// One listener serves all four dialogs. It tells them apart by comparing its dialog
		// parameter, which shadows the static progress dialog field, with the static fields. Any
		// button other than negative counts as yes.
		DialogInterface.OnClickListener lis = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				AudioProcess.play(2, 1);
				if (dialog == resetDialog) {
					if (which == DialogInterface.BUTTON_NEGATIVE) {
						resetDialog.dismiss();
					} else {
						resetDialog.dismiss();
						game.clearHistory();
					}
				} else if (dialog == storeDialog) {
					if (which == DialogInterface.BUTTON_NEGATIVE) {
						storeDialog.dismiss();
					} else {
						// A yes on the store prompt leaves the dialog open here.
						LogoListScreen.shopPanel.jump2SatrStore();
					}
				} else if (dialog == exitDialog) {
					if (which == DialogInterface.BUTTON_NEGATIVE) {
						exitDialog.dismiss();
					} else {
						exitDialog.dismiss();
						finish();
					}
				}else if (dialog == exitDialog_null) {
					if (which == DialogInterface.BUTTON_NEGATIVE) {
						exitDialog_null.dismiss();
					} else {
						exitDialog_null.dismiss();
						finish();
					}
				}
			}

		};
		resetDialog = new AlertDialog.Builder(this)
		.setMessage(getString(R.string.reset))
				.setPositiveButton(R.string.button_yes, lis)
				.setNegativeButton(R.string.button_no, lis).create();

		storeDialog = new AlertDialog.Builder(this).setView(storeView)
				.setPositiveButton(R.string.button_yes, lis)
				.setNegativeButton(R.string.button_no, lis).create();

		exitDialog = new AlertDialog.Builder(this).setView(adView)
				.setMessage(getString(R.string.exit))
				.setPositiveButton(R.string.button_yes, lis)
				.setNegativeButton(R.string.button_no, lis).create();
		
		exitDialog_null = new AlertDialog.Builder(this)
		.setMessage(getString(R.string.exit))
				.setPositiveButton(R.string.button_yes, lis)
				.setNegativeButton(R.string.button_no, lis).create();
	}

	public void storeDialogShow(String message) {
		storeDialog.show();
	}

	public void setStoreDialog() {
		View v = storeDialog.getWindow().getDecorView();
		setDailogView(v);
	}

	/**
	 * Walks the view tree depth first. Every TextView it finds, buttons included because they
	 * extend TextView, gets text size 40 and three lines; other views stay unchanged.
	 */
	private void setDailogView(View v) {
		if (v instanceof ViewGroup) {
			ViewGroup parent = (ViewGroup) v;
			int count = parent.getChildCount();
			for (int i = 0; i < count; i++) {
				View child = parent.getChildAt(i);
				setDailogView(child);
			}
		} else if (v instanceof TextView) {
			((TextView) v).setTextSize(40);
			((TextView) v).setLines(3);
		}
	}

	@Override
	protected void onResume() {
		// On later resumes, any open dialog is dismissed and remembered in currentDlg so that
		// setDialogShow can reopen it.
		if (!isFirst_IntoGame) {
			isResumeLoading = true;
			setDialogHide();
		}
		
		// The overlay is shown on every resume, the first included; LogoGame hides it again
		// through HIDE_LOADING.
		showLoading();
		super.onResume();
		isFirst_IntoGame = false;
	}

	@Override
	protected void onDestroy() {
		dialog.dismiss();
		pay.destory();
		super.onDestroy();
		// Ending the process also clears all static state, such as the dialogs and the handler.
		System.exit(0);
	}

	public void setBrightness() {
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		float brightness = lp.screenBrightness * 255;
		lp.screenBrightness = brightness * (1f / 255f);
		getWindow().setAttributes(lp);
	}

	@Override
	protected void onStart() {
		super.onStart();
		FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
	}

	@Override
	protected void onStop() {
		FlurryAgent.onEndSession(this);
		DoodleMobileAnaylise.onStop(this);
		super.onStop();
	}
	Dialog currentDlg ;
	/**
	 * Records the first dialog that is showing, checking reset, store, exit and then exit without
	 * ad; if none is showing, currentDlg keeps its earlier value.
	 */
	private void setDialogHide(){
		if(resetDialog.isShowing()){
			currentDlg = resetDialog;
		}else if(storeDialog.isShowing()){
			currentDlg = storeDialog;
		}else if(exitDialog.isShowing()){
			currentDlg = exitDialog;
		}else if(exitDialog_null.isShowing()){
		currentDlg = exitDialog_null;
	}
		if(currentDlg != null){
			currentDlg.dismiss();
		}
	}
	
	public void setDialogShow(){
		if(currentDlg != null){
			currentDlg.show();
		}
	}

	@Override
	protected void onPause() {
		
		Log.i("xspuase", "logo on pause.....");
		setDialogHide();
		// Progress is saved through LogoGame.save only while the logo list is on screen; Setting
		// is saved on every pause.
		if(game.getScreen() instanceof LogoListScreen){
			LogoGame.save.saveInf();
		}
		Setting.save();
		super.onPause();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	
		// Keys have no effect while the first loading or a resume loading is running.
		if (game.isShowLoading || isResumeLoading) {			
			return true;
		}
		
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {		
		// Every key release is consumed. The more-games layout handles it first; only if it does
		// not is the key passed to the full-screen ad, and a key the ad handles is recorded in
		// fullScreenHideByKey.
		if(!MoreGamesLayout.onMoreGamesKeyDown(keyCode, event)){
		if(FullScreen.onFullScreenKeyDown(keyCode, event)){
			fullScreenHideByKey = true;	
		}
		}
		return true;
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// This override does not call super; parentOnActivityResult gives other classes a way to
		// reach the default handling.
		pay.onActivityResult(requestCode, resultCode, data);
	}
	
	public void parentOnActivityResult(int requestCode, int resultCode, Intent data){
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	/**
	 * Static so game code can start a purchase; onCreate must already have created pay.
	 */
	public static void purchase(int id){
		pay.purchase(id);
	}

	public void showMoreGame(){
		Intent intent = new Intent(this, MoreGamesActivity.class);
		startActivity(intent);		
	}
	
}
