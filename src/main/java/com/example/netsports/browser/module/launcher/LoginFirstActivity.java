package com.example.netsports.browser.module.launcher;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.example.netsports.R;
import com.example.netsports.browser.BaseActivity;
import com.example.netsports.browser.module.main.SportMainTabActivity;

public class LoginFirstActivity extends BaseActivity{
	private ImageView iamge;
	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.login_first_layout);
		iamge = (ImageView) findViewById(R.id.photo_log);
	}

	@Override
	protected void onResume() {
		super.onResume();

		new Thread(){
			@Override
			public void run() {
				try {
					Thread.sleep(STAY * 1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				
				Intent intentaa = new Intent(LoginFirstActivity.this, SportMainTabActivity.class);
				customStartActivity(intentaa);
				finish();
			}
		}.start();
	}

	private static int STAY = 2;
}
