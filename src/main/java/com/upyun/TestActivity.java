/*
 * Activity whose creation immediately runs one ImageUploadTask for the path /test70.png.
 */
package com.upyun;

import android.app.Activity;
import android.os.Bundle;

public class TestActivity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Runs again each time the activity is recreated, such as after rotation.
		new ImageUploadTask(this, "", "/test70.png", null).execute();
	}
}
