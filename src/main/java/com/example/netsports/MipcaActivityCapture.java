/*
 * Runs a camera preview and feeds its frames, one at a time, to a background thread that tries to
 * read a QR code in each. onResume builds the decode thread and its handler before it opens the
 * camera and asks for the first frame. A failed frame comes back to the main handler, which asks
 * for the next one, so only one frame is in flight at a time. onPause tears down the camera and
 * then the thread, and the first successful read ends the screen.
 */
package com.example.netsports;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.view.SurfaceView;
import android.widget.Toast;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.client.android.camera.CameraManager;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.IOException;

/**
 * The QR code scanner screen. The camera's preview frames are decoded one at a time on a decode
 * thread until a QR code reads; then it beeps and returns RESULT_OK with the text in extra
 * "result".
 */
public class MipcaActivityCapture extends Activity {
	private CameraManager cameraManager;
	private HandlerThread decodeThread;
	/**
	 * Set in onResume and cleared in onPause; the main handler checks it for null so that a late
	 * failure asks for no frame after the camera is closed.
	 */
	private Handler decodeHandler;
	/**
	 * MediaPlayer.create returns null when the sound can't be prepared, hence the null checks
	 * before start and release.
	 */
	private MediaPlayer beep;
	/**
	 * Used only on the decode thread, one frame at a time.
	 */
	private final QRCodeReader reader = new QRCodeReader();

	/**
	 * Answers of the decode thread: a result, or a failed frame, after which the next one is asked
	 * for.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == R.id.decode_succeeded) {
				handleDecode((Result) msg.obj);
			} else if (msg.what == R.id.decode_failed && decodeHandler != null) {
				cameraManager.requestPreviewFrame(decodeHandler, R.id.decode);
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_capture);
		cameraManager = new CameraManager(getApplication());
		beep = MediaPlayer.create(this, R.raw.beep);
	}

	@Override
	protected void onResume() {
		super.onResume();
		decodeThread = new HandlerThread("decode");
		decodeThread.start();
		decodeHandler = new Handler(decodeThread.getLooper()) {
			@Override
			public void handleMessage(Message msg) {
				if (msg.what == R.id.decode) {
					// The frame's bytes arrive in obj, and its width and height in arg1 and arg2.
					Result result = decode((byte[]) msg.obj, msg.arg1, msg.arg2);
					// A null result becomes decode_failed, so each frame is answered by one of the
					// two messages before the next is requested.
					handler.obtainMessage(result != null ? R.id.decode_succeeded : R.id.decode_failed, result)
							.sendToTarget();
				}
			}
		};
		try {
			cameraManager.openDriver(((SurfaceView) findViewById(R.id.preview_view)).getHolder());
		} catch (IOException e) {
			Toast.makeText(this, "无法打开相机", Toast.LENGTH_SHORT).show();
			finish();
			return;
		}
		// The preview must run before a frame can be requested; this first request starts the loop
		// that the main handler keeps going.
		cameraManager.startPreview();
		cameraManager.requestPreviewFrame(decodeHandler, R.id.decode);
	}

	@Override
	protected void onPause() {
		// The camera is stopped and closed before the handler is dropped and the thread quit.
		cameraManager.stopPreview();
		cameraManager.closeDriver();
		decodeHandler = null;
		decodeThread.quit();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		if (beep != null) {
			beep.release();
		}
		super.onDestroy();
	}

	private Result decode(byte[] data, int width, int height) {
		// Reads the whole frame with no crop or mirroring: left and top 0, full width and height.
		PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height,
				false);
		try {
			return reader.decode(new BinaryBitmap(new HybridBinarizer(source)));
		} catch (ReaderException e) {
			return null;
		} finally {
			// Runs after both a read and a failure, so each frame starts with a reset reader.
			reader.reset();
		}
	}

	private void handleDecode(Result result) {
		if (beep != null) {
			beep.start();
		}
		Intent data = new Intent();
		data.putExtra("result", result.getText());
		setResult(RESULT_OK, data);
		finish();
	}
}
