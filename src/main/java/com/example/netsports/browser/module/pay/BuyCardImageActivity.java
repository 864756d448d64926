/*
 * Shows one card grade's image, loaded by the shared image loader from a server path built from
 * the grade number in the intent, with a back button that closes the screen.
 */
package com.example.netsports.browser.module.pay;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.example.netsports.R;
import com.example.netsports.browser.BaseActivity;
import com.example.netsports.browser.NetSportApp;
import com.example.netsports.browser.utils.AccessTools;

/**
 * The venue list image of a card grade: extra "id" 1, 2 or 3 for grade A, B or C.
 */
public class BuyCardImageActivity extends BaseActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.buy_card_image_act);
		ImageView backIV = (ImageView) findViewById(R.id.app_login_back_iv);
		backIV.setVisibility(View.VISIBLE);
		backIV.setOnClickListener(this);

		// -1 (no grade chosen yet) has no image.
		int id = getIntent().getIntExtra("id", -1);
		// Any other id, not only -1, also loads nothing.
		if (id >= 1 && id <= 3) {
			// The path ends in the grade number, so id 2 fetches 2.jpg under the common server
			// address; the percent-encoded folder is sent as written.
			String photoUrl = AccessTools.getCommonIP()
					+ "/media/ns/images/pictures/%E5%80%92%E8%AE%A1%E6%97%B6/" + id + ".jpg";
			((NetSportApp) NetSportApp.getInstance()).getImageLoader()
					.displayImage(photoUrl, (ImageView) findViewById(R.id.image_card));
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.app_login_back_iv) {
			customFinish();
		}
	}
}
