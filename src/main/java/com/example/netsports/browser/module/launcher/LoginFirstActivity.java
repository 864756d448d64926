/*
 * Post-login splash: each time the screen resumes, a new thread waits STAY seconds, then opens
 * SportMainTabActivity and finishes. Pausing interrupts that wait, so nothing opens once the
 * screen has been left.
 */
package com.example.netsports.browser.module.launcher;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.example.netsports.R;
import com.example.netsports.browser.BaseActivity;
import com.example.netsports.browser.module.main.SportMainTabActivity;

public class LoginFirstActivity extends BaseActivity{
	private ImageView iamge;
	private Thread mWait;
	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.login_first_layout);
		iamge = (ImageView) findViewById(R.id.photo_log);
	}

	@Override
	protected void onResume() {
		super.onResume();

		mWait = new Thread(){
			@Override
			public void run() {
				try {
					Thread.sleep(STAY * 1000);
				} catch (InterruptedException e) {
					// Interrupted by onPause: the screen was left, so nothing opens.
					return;
				}
				
				Intent intentaa = new Intent(LoginFirstActivity.this, SportMainTabActivity.class);
				customStartActivity(intentaa);
				finish();
			}
		};
		mWait.start();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mWait.interrupt();
	}

	/**
	 * Delay in seconds; at 2 the thread sleeps 2000 ms.
	 */
	private static int STAY = 2;
}
