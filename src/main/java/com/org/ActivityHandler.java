/*
 * Runs game requests on the Android UI thread: each message code chooses one action on
 * MainActivity, its static dialogs, or Setting. Game code posts codes such as EXIT or HIDE_LOADING
 * through MainActivity.handler, and SHOW_LOADING posts itself again to animate the loading
 * overlay. Codes that have no case in the switch do nothing.
 */
package com.org;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.doodlemobile.gamecenter.fullscreen.FullScreen;
import com.example.logo_android096.MainActivity;
import com.org.comman.Setting;
import com.org.container.ShopPanel;
import com.org.domain.GoodEnum;
import com.solrinor.logoquiz.R;

public class ActivityHandler extends Handler {
	public static final int CLOSE_DIALOG = 1;
	public static final int OPEN_DIALOG = 2;
	public static final int SHOW_RESET = 3;
	public static final int STORE_DIALOG = 4;

	public static final int RATE = 5;
	public static final int PAY_SUCCESS = 6;
	public static final int MORE_GAME = 7;
	public static final int CLOSE_ADS = 8;
	public static final int SHOW_ADS = 9;
	public static final int EXIT = 10;
	public static final int SHOW_FEATURESCREEN = 11;
	public static final int FAKE_LOADING = 12;
	public static final int LoadSaveFile = 13;
	public static final int HIDE_LOADING = 14;
	public static final int HIDE_FEATURESCREEN = 15;
	public static final int SHOW_LOADING = 16;
	public static final int HIDE_VIEW = 17;
	

	/**
	 * Time of the last overlay frame; showLoading resets it, and each SHOW_LOADING step measures
	 * the seconds elapsed since it.
	 */
	public static  long lastFrameTime = 0;
	
	boolean flag_show = false;
	private MainActivity activity;
	
	public ActivityHandler(MainActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch(msg.what){
		case  CLOSE_DIALOG :
			
			MainActivity.dialog.dismiss();
			break;
		case OPEN_DIALOG:
			
			MainActivity.dialog.show();
			break;
		case SHOW_RESET:
			
			MainActivity.resetDialog.show();
			break;
		case STORE_DIALOG:
			String message = "Not enough star! Would you like to go to the star store? ";
			activity.storeDialogShow(message);
			break;
		// Opens this app's store page. If the pending shop good is the rate item, the first rating
		// sets isRate and completes that good's purchase, and later tries only show a toast. On
		// every other path the page opens each time, and Setting.purchase_hintNum(10, 0, true) is
		// called only on the first rating.
		case RATE:
			try {
				if(ShopPanel.recentGood != null){
					if(ShopPanel.recentGood.getGoodEnum() == GoodEnum.rate){
						if (!Setting.isRate) {
							activity.startActivity(new Intent(
									Intent.ACTION_VIEW, Uri.parse("market://details?id="
											+ activity.getPackageName())));							
							Setting.isRate = true;
							ShopPanel.recentGood.buy();
						} else {
							Toast.makeText(activity, activity.getString(R.string.rate),
									Toast.LENGTH_SHORT).show();
						}
					}else{
						activity.startActivity(new Intent(
								Intent.ACTION_VIEW, Uri.parse("market://details?id="
										+ activity.getPackageName())));
						
						if (!Setting.isRate) {
							Setting.isRate = true;
							Setting.purchase_hintNum(10,0,true);
						} 
					}
				}else{
					activity.startActivity(new Intent(
							Intent.ACTION_VIEW, Uri.parse("market://details?id="
									+ activity.getPackageName())));
					
					if (!Setting.isRate) {
						Setting.isRate = true;
						Setting.purchase_hintNum(10,0,true);
					} 
				}
			} catch (Exception e) {
				e.printStackTrace();
				Toast.makeText(activity, activity.getString(R.string.rate_excepetion),
						Toast.LENGTH_SHORT).show();
			}
			break;
		case MORE_GAME:
			activity.showMoreGame();
			break;
		case CLOSE_ADS:
			activity.bottomFeatureView.setVisibility(View.INVISIBLE);
			break;
		case SHOW_ADS:
			if(!Setting.isBill){				
				activity.bottomFeatureView.setVisibility(View.VISIBLE);
			}
			break;

		case EXIT:
			// When the billing flag is on, the exit prompt without the ad view is used.
			if(Setting.isBill){
				MainActivity.exitDialog_null.show();
			}else{
				MainActivity.exitDialog.show();
			}
			break;

		case LoadSaveFile:
			activity.game.setLoadSaveFileOver();
			break;
		case HIDE_LOADING :
			// Queued animation steps are dropped before the overlay is hidden. Clearing
			// isShowLoading here on the UI thread ends LogoGame's loading phase.
			removeMessages(ActivityHandler.SHOW_LOADING);
			activity.hideLoading();
			activity.game.isShowLoading = false;
			break;
		case HIDE_FEATURESCREEN:
			FullScreen.setInactiveThisTime();
			break;
			
		// A 30 ms repost gives updates of about 0.03 s per step. removeMessages before each repost
		// keeps at most one step queued, even if showLoading posted another.
		case SHOW_LOADING:
			
			activity.loadingView.update(
					(System.currentTimeMillis() - lastFrameTime) / 1000f);
			activity.loadingView.invalidate();
			// keep animating the loading view until loading is over
			if (!activity.isLoadingOver) {
				lastFrameTime = System.currentTimeMillis();
				removeMessages(ActivityHandler.SHOW_LOADING);
				sendEmptyMessageDelayed(ActivityHandler.SHOW_LOADING, 30);
				
			}else{
				// Once loading is over, the loop ends without posting again.
				removeMessages(ActivityHandler.SHOW_LOADING);
				activity.loadingView.setVisibility(View.INVISIBLE);
			}
			
			break;

		}

	}
}
