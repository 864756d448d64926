/*
 * Gives every screen one way to open and close others with the same slide-and-fade transitions,
 * plus a short toast helper.
 */
package com.example.netsports.browser;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import com.example.netsports.R;

/**
 * Base of the app's screens: starts and closes screens with the app's transitions.
 */
public class BaseActivity extends FragmentActivity {

	/**
	 * Starts the screen with the enter transition; safe to call from a worker thread.
	 */
	public void customStartActivity(final Intent intent) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				startActivity(intent);
				// overridePendingTransition has to follow startActivity directly to apply to this
				// switch.
				overridePendingTransition(R.anim.right_fade_in, R.anim.sham_translate);
			}
		});
	}

	public void customFinish() {
		finish();
		// Called right after finish so that the exit animation replaces the default one.
		overridePendingTransition(R.anim.sham_translate, R.anim.right_fade_out);
	}

	public void showToast(String message) {
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Goes on to the given screen and closes this one.
	 */
	public void changeActivity(Class<?> clazz) {
		customStartActivity(new Intent(this, clazz));
		// When called off the UI thread, finish runs at once while the start is posted, so this
		// screen may close before the next one opens.
		finish();
	}
}
