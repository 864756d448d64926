/*
 * Supplies ConvenientBanner pages: createView builds a stretched ImageView and UpdateUI loads that
 * page's path, prefixed with the common server address, into it.
 */
package com.example.netsports.browser.module.practive;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.Holder;
import com.example.netsports.browser.NetSportApp;
import com.example.netsports.browser.utils.AccessTools;

/**
 * A banner page of the training home: shows a program's photo.
 */
public class NetworkImageHolderView implements Holder<String> {
	/**
	 * Set by createView; UpdateUI writes into it, so each holder serves the one view it created.
	 */
	private ImageView imageView;

	@Override
	public View createView(Context context) {
		imageView = new ImageView(context);
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		return imageView;
	}

	@Override
	public void UpdateUI(Context context, int position, String data) {
		((NetSportApp) NetSportApp.getInstance()).getImageLoader().displayImage(AccessTools.getCommonIP() + data, imageView);
	}
}
