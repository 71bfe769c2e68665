// Stand-in for the app store's purchase screen: it takes the product id and always answers unpaid.
package com.appstore;

import android.app.Activity;
import android.os.Bundle;

public class PurchaseActivity extends Activity {
	public static final String EXTRA_PRODUCT_ID = "productId";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setResult(RESULT_CANCELED);
		finish();
	}
}
