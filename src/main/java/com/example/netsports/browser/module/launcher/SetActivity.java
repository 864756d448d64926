/*
 * Runs the settings screen: a list of rows that open other screens, show a service-phone popup,
 * clear caches or sign out. onCreate records the activity in NetSportApp.ActivityList, builds the
 * views and listeners and then the popup, which must exist before its row is tapped. Cache
 * clearing runs on a worker thread and reports back through a Handler made on the main thread,
 * which closes the progress dialog. Signing out blanks the stored user id, opens login and
 * finishes every recorded activity.
 */
package com.example.netsports.browser.module.launcher;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.com.pcgroup.common.android.utils.Logs;

import com.example.netsports.R;
import com.example.netsports.browser.BaseActivity;
import com.example.netsports.browser.NetSportApp;
import com.example.netsports.view.DialogAlertView;
import com.ixnoria.netsports.browser.set.AboutUsActivity;
import com.ixnoria.netsports.browser.set.FeedbackActivity;
import com.ixnoria.netsports.browser.set.UserClauseActivity;
import com.ixnoria.netsports.browser.set.VenueDataActivity;

import java.io.File;

public class SetActivity extends BaseActivity implements View.OnClickListener
{
	private final static String TAG = SetActivity.class.getSimpleName();
	/**
	 * The inflated root is kept so the popup can be anchored to it.
	 */
	private View parentView;
	private LinearLayout  mVenueData,mServicePhone,mUserClause,mFeedback,mClearBuffer,mAboutUs,mSignOut,mSetPager,mBackLayout;
	private ImageView  app_back;
	private ProgressBar loadBar;
	private PopupWindow window = null;
	private PopupWindow secondWindow = null;
	private LinearLayout ll_popup;
	private PopupWindow pop = null;
	/**
	 * The "venuedata" extra received at start, passed on unchanged as "data" when the venue row is
	 * tapped.
	 */
	private String data ="";
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		parentView = getLayoutInflater().inflate(R.layout.activity_set, null);
		setContentView(parentView);
		// Recorded so that signing out can finish this activity along with the others in the list.
		NetSportApp.ActivityList.add(this);
		data = getIntent().getStringExtra("venuedata");
		Logs.i(TAG, "场馆数据："+data);
		initViews();
		addClick();
		// Builds pop; the service-phone click uses pop directly, so this must run before any click
		// arrives.
		Init();
	}
	private void initViews()
	{
		loadBar = (ProgressBar) findViewById(R.id.progressBar);
		app_back = (ImageView) findViewById(R.id.iv_set_back);
		mBackLayout = (LinearLayout) findViewById(R.id.ll_set_back);
		mVenueData = (LinearLayout) findViewById(R.id.ll_venue_data);
		mServicePhone = (LinearLayout) findViewById(R.id.ll_server_phone);
		mUserClause = (LinearLayout) findViewById(R.id.ll_user_clause);
		mFeedback = (LinearLayout) findViewById(R.id.ll_feedback);
		mClearBuffer = (LinearLayout) findViewById(R.id.ll_clear_buffer);
		mAboutUs = (LinearLayout) findViewById(R.id.ll_about_us);
		mSignOut = (LinearLayout) findViewById(R.id.ll_sign_out);
	}
	private void addClick()
	{
		app_back.setOnClickListener(this);
		mBackLayout.setOnClickListener(this);
		mVenueData.setOnClickListener(this);
		mServicePhone.setOnClickListener(this);
		mUserClause.setOnClickListener(this);
		mFeedback.setOnClickListener(this);
		mClearBuffer.setOnClickListener(this);
		mAboutUs.setOnClickListener(this);
		mSignOut.setOnClickListener(this);
	}
	@Override
	public void onClick(View v)
	{
		Intent intent = new Intent();
		switch (v.getId())
		{
		// Both the back arrow and its surrounding layout behave like the system back key.
		case R.id.iv_set_back:
			this.onBackPressed();
			break;
		case R.id.ll_set_back:
			this.onBackPressed();
			break;
		case R.id.ll_venue_data://场馆数据
			intent.setClass(this, VenueDataActivity.class);
			intent.putExtra("data", data);
			customStartActivity(intent);
			break;
		case R.id.ll_server_phone://服务热线
			pop.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
			break;
		case R.id.ll_user_clause://用户条款
			intent.setClass(this, UserClauseActivity.class);
			customStartActivity(intent);
			break;
		case R.id.ll_feedback://用户反馈
			intent.setClass(this, FeedbackActivity.class);
			customStartActivity(intent);
			break;
		case R.id.ll_clear_buffer://清除缓存
			// A progress dialog stays up while the worker thread clears files; the Handler is
			// created here on the main thread, so its message is handled there and may dismiss the
			// dialog.
			final ProgressDialog progressDialog = ProgressDialog.show(this, null, "正在清除缓存");
			@SuppressLint("HandlerLeak")
			Handler mHandler = new Handler()
			{
				public void handleMessage(android.os.Message msg)
				{
					switch (msg.what)
					{
					case CLEAR_OVER:
						progressDialog.dismiss();
						showToast("清除缓存成功");
						break;
					}
				};
			};
			Runnable run = new Runnable()
			{
				@Override
				public void run()
				{
					// The click time is the cutoff, so every cache file last modified before the
					// tap is a candidate; the two WebView databases are then deleted by name.
					clearCacheFolder(getCacheDir(),System.currentTimeMillis());
					deleteDatabase("webview.db");
					deleteDatabase("webviewCache.db");
					try {
						// The 2-second sleep keeps the dialog visible; if the thread is
						// interrupted, CLEAR_OVER is never sent and the dialog stays open.
						Thread.sleep(2000);
						mHandler.sendEmptyMessage(CLEAR_OVER);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			};
			new Thread(run).start();	
			break;
		case R.id.ll_about_us://关于我们
			intent.setClass(this, AboutUsActivity.class);
			customStartActivity(intent);
			break;
		case R.id.ll_sign_out://退出
			ShowExitDialog();
			break;
		}
	}
	/********************退出登录****************/
	private void ShowExitDialog()
	{
		 final DialogAlertView dialog = new DialogAlertView(this, R.style.Dialog);
		dialog.setView(R.layout.dialog_exit_login);
		dialog.show();
		// The views are looked up through the dialog's window after show(), once its layout has
		// been set.
		TextView shelves = (TextView) dialog.getWindow().findViewById(R.id.shelves);
		TextView shelf = (TextView) dialog.getWindow().findViewById(R.id.txt_off_ths_shelf);
		TextView txt_notice = (TextView) dialog.getWindow().findViewById(R.id.txt_notice);
		
		txt_notice.setText("退出登录");
		shelves.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				//清除数据
				SharedPreferences sp = getSharedPreferences(KEY_USERID, MODE_PRIVATE);
				dialog.cancel();
				SharedPreferences.Editor spEd = sp.edit();
				spEd.putString("userId", "");
				spEd.commit();
				Intent intent = new Intent();
				intent.setClass(SetActivity.this, LoginActivity.class);
				customStartActivity(intent);
				//关闭所有已记录的Activity
				for (int i = 0; i < NetSportApp.ActivityList.size(); i++)
				{
					Logs.i("000", "类："+NetSportApp.ActivityList.get(i));
					NetSportApp.ActivityList.get(i).finish();
				}
			}
		});
		shelf.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v)
			{
				dialog.cancel();
			}
		});
	}
	/**
	 * 底部服务热线弹窗
	 */
	public void Init()
	{
		// A popup that is focusable, touchable outside and has a background drawable closes when
		// the user touches outside it; its content is as wide as the screen.
		pop = new PopupWindow(SetActivity.this);
		View view = getLayoutInflater().inflate(R.layout.set_phone_pop, null);
		ll_popup = (LinearLayout) view.findViewById(R.id.ll_popup);
		ll_popup.setBackgroundColor(getResources().getColor(R.color.white));
		pop.setWidth(LayoutParams.MATCH_PARENT);
		pop.setHeight(LayoutParams.WRAP_CONTENT);
        pop.setBackgroundDrawable(new BitmapDrawable());
		pop.setFocusable(true);
		pop.setOutsideTouchable(true);
		pop.setContentView(view);

		LinearLayout parent = (LinearLayout) view.findViewById(R.id.parent);
		Button btn_dial_phone = (Button) view.findViewById(R.id.btn_dial_phone);
		Button btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
		
		// Tapping the popup's own parent area, as well as cancel, closes it.
		parent.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v)
			{
				pop.dismiss();
				ll_popup.clearAnimation();
			}
		});
		btn_dial_phone.setOnClickListener(new View.OnClickListener()
		{
			
			@Override
			public void onClick(View v)
			{
				// ACTION_DIAL opens the dialer with the number from the button's text filled in,
				// without placing the call.
				Intent intent = new Intent(	Intent.ACTION_DIAL,Uri.parse("tel://"+ btn_dial_phone.getText()));
				startActivity(intent);
				pop.dismiss();
				ll_popup.clearAnimation();
			}
		});
		btn_cancel.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v)
			{
				pop.dismiss();
				ll_popup.clearAnimation();
			}
		});	
	}
	/**
	 * Delete the files in the given folder (recursively) last modified before the given time,
	 * returning how many were deleted.
	 */
	private static final int CLEAR_OVER = 1;
	public static final String KEY_USERID = "userid";
	/**
	 * Recurses into subfolders first, because a directory's delete() only succeeds once it is
	 * empty; the result sums the counts from all levels. A directory is itself deleted only if it
	 * is older than the cutoff. Any exception, including a null listing, ends the loop and the
	 * count so far is returned.
	 */
	private int clearCacheFolder(File dir, long beforeTime) {
		int deletedFiles = 0;
		if (dir!= null && dir.isDirectory()) {
			try {
				for (File child:dir.listFiles()) {
					if (child.isDirectory()) {
						deletedFiles += clearCacheFolder(child, beforeTime);
					}
					if (child.lastModified() < beforeTime) {
						if (child.delete()) {
							deletedFiles++;
						}
					}
				}
			} catch(Exception e) {
				e.printStackTrace();
			}
		}
		return deletedFiles;
	}
	/**
	 * Handles message 100 by hiding the progress bar and showing a toast; the cache-clearing flow
	 * above reports through its own local Handler instead.
	 */
	private Handler mHandler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			super.handleMessage(msg);
			switch (msg.what)
			{
			case 100:
				loadBar.setVisibility(View.GONE);
				showToast("清楚缓存成功");
				break;
			}
		}
	};

}
