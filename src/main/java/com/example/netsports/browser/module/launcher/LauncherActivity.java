/*
 * Shows a launch screen for STAY seconds and then routes the user on. Each onResume starts a
 * background thread that sleeps and then posts message 0 to the handler, and onPause interrupts
 * that thread and drops any queued message. The handler runs on the main thread and picks the next
 * screen. It sends first-time users to the guide; otherwise it sends a stored userId of "200" to
 * LoginFirstActivity and anything else, including no value, to LoginActivity.
 */
package com.example.netsports.browser.module.launcher;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import cn.com.pcgroup.common.android.utils.AppUtils;
import cn.com.pcgroup.common.android.utils.Logs;

import com.baidu.mobstat.StatService;
import com.example.netsports.R;
import com.example.netsports.browser.BaseActivity;
import com.example.netsports.browser.module.guide.AppGuideActivity;
import com.example.netsports.common.config.Env;

/**
 * 
 * @description App开机动画
 */

public class LauncherActivity extends BaseActivity implements View.OnClickListener {

	private final static String TAG = LauncherActivity.class.getSimpleName();
	/**
	 * Delay in seconds; run() multiplies it by 1000 for Thread.sleep.
	 */
	private static int STAY = 1;// 设定开图的停留时间

	/**
	 * Used as the SharedPreferences file name; the value inside is read under the key "userId".
	 */
	public static final String KEY_USERID = "userid";
	private Context context;
	
	private String userId;

	private Thread mWait;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_main);
		Env.isWeb = true;
		Logs.i(TAG, "--onCreate--");
		// The handler reads this flag later to decide whether to show the guide.
		Env.isFirstIn = AppUtils.isFirstIn(this);
		context = getApplicationContext();
	}

	
	/**
	 * Does nothing if either argument is null; otherwise it starts the target, finishes this
	 * screen and sets the transition animation.
	 */
	private void forwordActivity(Context context, Class<?> clazz) {
		if (null != context && null != clazz) {
			Intent intent = new Intent(context, clazz);
			context.startActivity(intent);
			finish();
			overridePendingTransition(R.anim.sham_translate,
					R.anim.sham_translate);
		}
	}

	// 停留在一个Activity上面
	@Override
	protected void onResume() {
		super.onResume();
		// 调用百度统计
		StatService.onResume(this);

		// Runs on every resume; onPause cancels the wait, so only a screen that stays forwards.
		// The wait stays off the main thread.
		mWait = new Thread() {
			@Override
			public void run() {
				try {
					Thread.sleep(STAY * 1000);
				} catch (InterruptedException e) {
					// Interrupted by onPause: the screen was left, so nothing is sent.
					return;
				}
				handler.obtainMessage(0).sendToTarget();
			}
		};
		mWait.start();
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPause(this);
		mWait.interrupt();
		// Also drops a message that was posted just before the interrupt, so a paused screen never
		// forwards.
		handler.removeMessages(0);
	}

	/**
	 * The handler is created with the activity on the main thread, so handleMessage can start
	 * activities directly.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			Logs.i(TAG, "handler message");
			SharedPreferences p = getSharedPreferences(KEY_USERID, MODE_PRIVATE);
			String userId = p.getString("userId", "");
			Logs.i(TAG, "userId = "+userId);

			if(Env.isFirstIn){
				Logs.i(TAG, "111111111111");
				forwordActivity(LauncherActivity.this, AppGuideActivity.class);
				finish();
				overridePendingTransition(0, R.anim.right_fade_out);
			}else{
				Logs.i(TAG, "33333333333333333");
				// Only the exact string "200" leads to LoginFirstActivity; an empty or missing
				// value falls through to LoginActivity.
				if(!TextUtils.isEmpty(userId)&&userId.equals("200")){
					Logs.i(TAG, "4444444444444444");
					forwordActivity(LauncherActivity.this, LoginFirstActivity.class);
					finish();
					overridePendingTransition(0, R.anim.right_fade_out);
					return;
				}
				Logs.i(TAG, "55555555555555");
				forwordActivity(LauncherActivity.this, LoginActivity.class);
				finish();
				overridePendingTransition(0, R.anim.right_fade_out);
			}
		}
	};

	@Override
	public void onClick(View v) {

	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			onBackPressed();
		}
		return super.onKeyDown(keyCode, event);
	}
}
