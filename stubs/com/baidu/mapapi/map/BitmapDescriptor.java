/* Stand-in for the Baidu map SDK's BitmapDescriptor (an outside renderer): a marker icon, kept as its resource id and Bitmap. */
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class BitmapDescriptor {

	final int resId;
	private Bitmap bitmap;

	BitmapDescriptor(int resId) {
		this.resId = resId;
	}

	/**
	 * Decodes the resource the first time a view needs it; fromResource has no Context.
	 */
	Bitmap getBitmap(Context context) {
		if (bitmap == null) {
			bitmap = BitmapFactory.decodeResource(context.getApplicationContext().getResources(), resId);
		}
		return bitmap;
	}
}
