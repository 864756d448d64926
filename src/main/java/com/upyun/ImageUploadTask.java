/*
 * Uploads one file by HTTP PUT off the main thread and reports on it. doInBackground checks the
 * file, reads the base address, and streams the bytes, returning savePath only on a 200 reply;
 * onPostExecute picks the toast from the result and the noFile flag.
 */
package com.upyun;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import cn.com.pcgroup.common.android.utils.Logs;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Properties;

/**
 * Uploads a local image to the image service under the given save path. The service's address is
 * "imageService" in upyun.properties. The result is shown as a toast and handed to the callback,
 * when there is one: the save path, or null when the upload failed.
 */
public class ImageUploadTask extends AsyncTask<Void, Void, String> {

	private static final String TAG = ImageUploadTask.class.getSimpleName();
	private Context context;
	private String localFile;
	private String savePath;
	private Callback callback;
	/**
	 * Set in doInBackground and read in onPostExecute; AsyncTask makes the background thread's
	 * writes visible to the main thread.
	 */
	private boolean noFile;

	public interface Callback {
		void onUploaded(String savePath);
	}

	public ImageUploadTask(Context context, String localFile, String savePath, Callback callback) {
		this.context = context;
		this.localFile = localFile;
		this.savePath = savePath;
		this.callback = callback;
	}

	@Override
	protected String doInBackground(Void... params) {
		File file = new File(localFile);
		if (!file.isFile()) {
			noFile = true;
			Logs.i(TAG, "no file to upload: " + localFile);
			return null;
		}
		try {
			Properties props = new Properties();
			// A missing resource makes load throw, which the catch below turns into null.
			props.load(ImageUploadTask.class.getClassLoader().getResourceAsStream("upyun.properties"));
			// The save path is appended to the base as is; no separator is added.
			HttpURLConnection conn = (HttpURLConnection) new URL(props.getProperty("imageService") + savePath)
					.openConnection();
			conn.setRequestMethod("PUT");
			conn.setDoOutput(true);
			conn.setConnectTimeout(10000);
			conn.setFixedLengthStreamingMode(file.length());
			OutputStream out = conn.getOutputStream();
			InputStream in = new FileInputStream(file);
			byte[] buffer = new byte[8192];
			for (int n; (n = in.read(buffer)) > 0;) {
				out.write(buffer, 0, n);
			}
			in.close();
			out.close();
			int code = conn.getResponseCode();
			conn.disconnect();
			Logs.i(TAG, "upload " + savePath + ": " + code);
			// Only 200 counts; any other code, another 2xx included, gives null.
			return code == 200 ? savePath : null;
		} catch (Exception e) {
			Logs.i(TAG, "upload failed: " + e);
			return null;
		}
	}

	@Override
	protected void onPostExecute(String result) {
		Toast.makeText(context, result != null ? "上传成功" : noFile ? "上传失败：找不到图片" : "上传失败",
				Toast.LENGTH_SHORT).show();
		if (callback != null) {
			// Runs on the main thread; result is null for every failure, so the callback cannot
			// tell a missing file from a failed upload.
			callback.onUploaded(result);
		}
	}
}
