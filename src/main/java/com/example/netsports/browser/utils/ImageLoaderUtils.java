/*
 * Builds Universal Image Loader display options, with a default placeholder or a caller-chosen
 * one.
 */
package com.example.netsports.browser.utils;

import android.graphics.Bitmap;

import com.example.netsports.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

public class ImageLoaderUtils {

	public static DisplayImageOptions newOptionInstance() {
		return newOptionInstance(R.drawable.default_image);
	}

	/**
	 * Options that show the given drawable while loading, for an empty address and on failure.
	 */
	public static DisplayImageOptions newOptionInstance(int drawableResId) {
		// Images are cached in memory and on disk, scaled down by a whole-number sample factor
		// while decoding, and held as RGB_565, half the memory of ARGB_8888 with no alpha.
		return new DisplayImageOptions.Builder().showImageOnLoading(drawableResId)
				.showImageForEmptyUri(drawableResId).showImageOnFail(drawableResId)
				.cacheInMemory(true).cacheOnDisk(true).imageScaleType(ImageScaleType.IN_SAMPLE_INT)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
	}
}
