package com.org.comman;

import android.app.Activity;
import android.content.Intent;

import com.appstore.PurchaseActivity;
import com.example.logo_android096.MainActivity;
import com.org.LogoGame;
import com.org.domain.Good;

/**
 * Buys stars with money through the app store's purchase screen. purchase is called from the
 * render thread, so the screen is started on the UI thread; a paid result credits the good's
 * stars and saves them at once.
 */
public class PayHelper {
	public static final int REQUEST_PURCHASE = 1001;
	private MainActivity activity;
	private int purchaseId;

	public PayHelper(MainActivity activity) {
		this.activity = activity;
	}

	public void purchase(final int id) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				purchaseId = id;
				Intent intent = new Intent(activity, PurchaseActivity.class);
				intent.putExtra(PurchaseActivity.EXTRA_PRODUCT_ID, id);
				activity.startActivityForResult(intent, REQUEST_PURCHASE);
			}
		});
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode != REQUEST_PURCHASE) {
			activity.parentOnActivityResult(requestCode, resultCode, data);
			return;
		}
		if (resultCode == Activity.RESULT_OK) {
			for (Good good : LogoGame.store) {
				if (good.getId().equals(String.valueOf(purchaseId))) {
					Setting.purchase_star(good.getNumber(), true);
				}
			}
		}
	}

	public void destory() {
		activity = null;
	}
}
