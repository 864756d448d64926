/* Stand-in for the camera (a device) that zxing's Android CameraManager drives: the preview frames are the image file that camera.properties names. */
package com.google.zxing.client.android.camera;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import javax.imageio.ImageIO;

import android.content.Context;
import android.os.Handler;
import android.view.SurfaceHolder;

/**
 * The camera sees the image in the file that the classpath resource camera.properties names under
 * "image" (a path from the working directory), read when the camera opens. Without that file it
 * sees black. Frames are NV21, as a camera's preview frames are.
 */
public final class CameraManager {

	private byte[] frame;
	private int width;
	private int height;
	private boolean previewing;

	public CameraManager(Context context) {
	}

	/** Opens the camera onto the preview surface. */
	public void openDriver(SurfaceHolder holder) throws IOException {
		// The holder is ignored here, while zxing's CameraManager makes it the camera's preview
		// display and throws IOException when no camera can be opened.
		BufferedImage image = null;
		File file = new File(setting("image"));
		if (file.isFile()) {
			image = ImageIO.read(file);
		}
		width = image != null ? image.getWidth() : 640;
		height = image != null ? image.getHeight() : 480;
		frame = new byte[width * height * 3 / 2];
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				int rgb = image != null ? image.getRGB(x, y) : 0;
				int luminance = (299 * ((rgb >> 16) & 0xff) + 587 * ((rgb >> 8) & 0xff) + 114 * (rgb & 0xff)) / 1000;
				frame[y * width + x] = (byte) luminance;
			}
		}
		for (int i = width * height; i < frame.length; i++) {
			frame[i] = (byte) 128;
		}
	}

	public void startPreview() {
		previewing = true;
	}

	public void stopPreview() {
		previewing = false;
	}

	public void closeDriver() {
		frame = null;
	}

	/**
	 * Hands the next preview frame to the handler as message what: obj the NV21 bytes, arg1 the
	 * width, arg2 the height. Nothing comes while the preview is stopped.
	 */
	public void requestPreviewFrame(Handler handler, int what) {
		// Every call sends a copy of the same still frame at once, while zxing's CameraManager
		// sets a one-shot preview callback and sends when the camera delivers its next frame.
		if (previewing && frame != null) {
			handler.obtainMessage(what, width, height, frame.clone()).sendToTarget();
		}
	}

	private static String setting(String key) throws IOException {
		Properties p = new Properties();
		InputStream in = CameraManager.class.getClassLoader().getResourceAsStream("camera.properties");
		if (in != null) {
			try {
				p.load(in);
			} finally {
				in.close();
			}
		}
		return p.getProperty(key, "");
	}
}
