package com.upyun;

import android.content.Context;
import android.os.AsyncTask;

/**
 * Uploads a local image to the image service under the given save path.
 */
public class ImageUploadTask extends AsyncTask<Void, Void, String> {

	public ImageUploadTask(Context context, String localFile, String savePath, Object callback) {
	}

	@Override
	protected String doInBackground(Void... params) {
		return null;
	}
}
