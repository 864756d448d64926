/*
 * Drives the phone-number registration screen: the user asks for an SMS code, types or receives
 * it, and confirms it with the server. onClick validates the input and calls commit() to request a
 * code or confirm() to verify it. Both methods send JSON POSTs through the app's shared Volley
 * queue. The response listeners run on the main thread and update the two code buttons or move to
 * the login screen. A successful send starts a countdown that mHandler drives one second at a time
 * through the shared field time. Between onStart and onDestroy an SMS receiver writes incoming
 * message text into the code field.
 */
package com.example.netsports.browser.module.launcher;

import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pcgroup.common.android.utils.Logs;

import com.android.volley.Request.Method;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.netsports.R;
import com.example.netsports.browser.BaseActivity;
import com.example.netsports.browser.NetSportApp;
import com.example.netsports.browser.SMSReceiver;
import com.example.netsports.browser.utils.AccessTools;
import com.example.netsports.browser.utils.ToastUtils;
import com.example.netsports.browser.utils.VolleyErrorHelper;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterActivity extends BaseActivity  implements View.OnClickListener
{
	private ImageView mRegisteredBack,mRegisteredStep, mRegisteredScanner, mRegisteredPerson, mRegisteredConfirm;
	/**
	 * mRegisteredCode1 is the first "get code" button and mRegisteredCode2 is the retry button
	 * that also shows the countdown; the code swaps which of the two is visible.
	 */
	private TextView mRegisteredCode1, mRegisteredCode2;
	private EditText mRegisteredUsername, mRegisteredPwd;
	private final static String TAG = RegisterActivity.class.getSimpleName();
	private SMSReceiver mSMSreceiver;
	private final static String ACTION = "android.provider.Telephony.SMS_RECEIVED";
	/**
	 * Seconds left in the countdown, read and decremented by mHandler; it is reset to 60 when a
	 * send succeeds and again when the count reaches zero.
	 */
	private int time = 60;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_registered);
		init();
		// Set after init(). The thread policy only logs disk and network access on this thread,
		// while the VM policy logs and then kills the process on leaked SQLite or closable
		// objects.
		StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
				.detectDiskReads()
				.detectDiskWrites()
				.detectNetwork()
				.penaltyLog()
				.build());
		StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
				.detectLeakedSqlLiteObjects()
				.detectLeakedClosableObjects()
				.penaltyLog()
				.penaltyDeath()
				.build());
		mRegisteredBack.setVisibility(View.VISIBLE);
		mRegisteredStep.setVisibility(View.GONE);
	}
	/**
	 * 初始化
	 */
	private void init()
	{
		mRegisteredStep = (ImageView) findViewById(R.id.app_login_setup_iv);
		mRegisteredBack = (ImageView) findViewById(R.id.app_login_back1_iv);
		mRegisteredScanner = (ImageView) findViewById(R.id.app_login_scanner_iv);
		mRegisteredPerson = (ImageView) findViewById(R.id.app_login_person_iv);
		mRegisteredConfirm = (ImageView) findViewById(R.id.app_registered_confirm_iv);
		mRegisteredCode1 = (TextView) findViewById(R.id.app_registered_code_tv1);
		mRegisteredCode2 = (TextView) findViewById(R.id.app_registered_code_tv2);
		mRegisteredUsername = (EditText) findViewById(R.id.app_registered_username_et);
		mRegisteredPwd = (EditText) findViewById(R.id.app_registered_pwd_et);
		// Every listened view routes to onClick; the scanner id has no case there, so its clicks
		// fall through the switch.
		mRegisteredBack.setOnClickListener(this);
		mRegisteredScanner.setOnClickListener(this);
		mRegisteredPerson.setOnClickListener(this);
		mRegisteredConfirm.setOnClickListener(this);
		mRegisteredCode1.setOnClickListener(this);
		mRegisteredCode2.setOnClickListener(this);
	}

	@Override
	public void onClick(View v)
	{
		// Both fields are read and trimmed on every click: the username field holds the phone
		// number and the password field holds the SMS code.
		String phone = mRegisteredUsername.getText().toString().trim();
		String code = mRegisteredPwd.getText().toString().trim();
		switch (v.getId())
		{
		case R.id.app_login_back1_iv:
			changeActivity(LoginActivity.class);
			break;
		case R.id.app_registered_code_tv2://重新获取验证码
		case R.id.app_registered_code_tv1://获取验证码
			// Only the length and the first character are checked; for example "1" followed by ten
			// more characters passes, while a 10-character value shows the error toast.
			if (phone.equals(""))
			{
				ToastUtils.show(getApplicationContext(), "手机号码不能为空");
			}else if (phone.length() != 11)
			{
				ToastUtils.show(getApplicationContext(), "请输入正确的手机号码");
			}else if (!phone.startsWith("1"))
			{
				ToastUtils.show(getApplicationContext(), "请输入正确的手机号码");
			}else{
				// The buttons are swapped before any reply arrives; the response listener swaps
				// them back on code 1006 and the error listener on any failure.
				commit(phone,1);
				mRegisteredCode1.setVisibility(View.GONE);
				mRegisteredCode2.setVisibility(View.VISIBLE);
			}
			break;
		case R.id.app_registered_confirm_iv://确定
			if(code.equals(""))
			{
				ToastUtils.show(getApplicationContext(), "验证码不能为空");
			}else{
				// The phone number is not validated again here; only the code must be non-empty.
				confirm(phone,code,1);
			}
			break;	
		case R.id.app_login_person_iv:
			changeActivity(PersonActivity.class);
			break;
		}
	}
	/**********************获取验证码************************/
	private void commit(String phone,int sendType)
	{
		String URL = AccessTools.getCommonIP() + "/api/rest/sms/sendSms";
		Log.i(TAG, "url"+URL);
		Log.i(TAG, "phone"+phone);
		Map<String,Object> params = new HashMap<String,Object>();
		params.put("phone", phone);
		params.put("sendType", sendType);
		Log.i(TAG, "phone"+phone);
		Gson json = new Gson();
		// The map goes through Gson to a JSON string and then into a JSONObject for Volley; if
		// that parse fails, object stays null and the request is still queued.
		String jsonStr =json.toJson(params);
		Log.i(TAG, "jsonStr"+ jsonStr);
		JSONObject object = null;
		try {
			object = new JSONObject(jsonStr);
			Log.i(TAG, "object"+object);
		} catch (JSONException e2) {
			e2.printStackTrace();
		}
		JsonObjectRequest request = new JsonObjectRequest(Method.POST, URL, object,
				new Response.Listener<JSONObject>()
				{
					public void onResponse(JSONObject response)
					{
						Logs.i(TAG, "返回的json:"+response+"===========");
						// A missing "code" leaves 0, which matches neither branch below, and a
						// missing "message" leaves null.
						int code = 0 ;
						try {
							code = response.getInt("code");
						} catch (JSONException e1) {
							e1.printStackTrace();
						}
						String message = null;
						try {
							message = response.getString("message");
						} catch (JSONException e) {
							e.printStackTrace();
						}
						// On 1006 the first button comes back, so the user can ask again, and the
						// server's message is shown as a long toast in the centre.
						if(code == 1006)
						{
							Toast toast = null;
							mRegisteredCode1.setVisibility(View.VISIBLE);
							mRegisteredCode2.setVisibility(View.GONE);
							toast = Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG);
							toast.setGravity(Gravity.CENTER, 0, 0);
							toast.show();
						}
						if(code == 200)
						{
							ToastUtils.show(getApplicationContext(), "验证码已发送成功");
							// Pending ticks are removed before the reset; otherwise an earlier
							// countdown chain and the new one would both tick and count down twice
							// per second.
							mHandler.removeMessages(1);
							time = 60;
							mHandler.sendEmptyMessage(1);
						}
					}

				}, new Response.ErrorListener()
				{
					public void onErrorResponse(VolleyError error)
					{
						Log.i(TAG, "失败");
						ToastUtils.show(getApplicationContext(), VolleyErrorHelper.getMessage(error, RegisterActivity.this));
						mRegisteredCode1.setVisibility(View.VISIBLE);
						mRegisteredCode2.setVisibility(View.GONE);
					}
				});
		NetSportApp.getRequestQueue().add(request);
	}
	/**********************确认*********************/
	private void confirm(String phone,String code,int type)
	{
		String URL = AccessTools.getCommonIP() + "/api/rest/sms/verifiCode";
		Log.i(TAG, "url"+URL);
		Log.i(TAG, "phone"+phone);
		Map<String,Object> params = new HashMap<String,Object>();
		params.put("phone", phone);
		params.put("code", code);
		params.put("type", type);
		Gson json = new Gson();
		String jsonStr =json.toJson(params);
		JSONObject object = null;
		try {
			object = new JSONObject(jsonStr);
		} catch (JSONException e2) {
			e2.printStackTrace();
		}
		JsonObjectRequest request = new JsonObjectRequest(Method.POST, URL, object,
				new Response.Listener<JSONObject>()
				{
					public void onResponse(JSONObject response)
					{
						Logs.i(TAG, "==============返回的json:"+response);
						int code = 0 ;
						try {
							code = response.getInt("code");
						} catch (JSONException e1) {
							e1.printStackTrace();
						}
						String message = null;
						try {
							message = response.getString("message");
						} catch (JSONException e) {
							e.printStackTrace();
						}
						// On 1004 the server's message is shown and on 200 the user is sent to
						// login; any other code changes nothing on screen.
						if(code == 1004)
						{
							ToastUtils.show(getApplicationContext(), message);
						}
						//成功
						if(code == 200)
						{
							ToastUtils.show(getApplicationContext(), "注册成功");
							changeActivity(LoginActivity.class);
						}
					}

				}, new Response.ErrorListener()
				{
					public void onErrorResponse(VolleyError error)
					{
						// Failures here are only logged, with no message to the user.
						Log.i(TAG, "注册失败");
					}
				});
		NetSportApp.getRequestQueue().add(request);
	}
	/**
	 * 延时方法
	 */
	Handler mHandler = new Handler()
	{

		// Trace from time = 60: the first tick shows "60 秒" and sets time to 59, and each tick
		// schedules the next one a second later. After 60 ticks time is 0, so the 61st shows the
		// retry text and resets to 60 without scheduling another.
		public void handleMessage(Message msg)
		{
			switch (msg.what) {
			case 1:
				if(time == 0){
					mRegisteredCode2.setText("重新获取验证码");
					time = 60;
				}else{
					mRegisteredCode2.setText(time+" 秒");
					mHandler.sendEmptyMessageDelayed(1, 1000);
					time--;
				}
				break;

			}
		}
	};

	@Override
	protected void onStart()
	{
		super.onStart();
		// The null check registers the receiver only once, even though onStart runs again each
		// time the activity returns to the foreground. Max priority puts it ahead of
		// lower-priority SMS receivers, and each message it passes on replaces the code field's
		// text.
		if (mSMSreceiver == null)
		{
			mSMSreceiver = new SMSReceiver();
			IntentFilter intentFilter = new IntentFilter(ACTION);
			intentFilter.setPriority(Integer.MAX_VALUE);
			registerReceiver(mSMSreceiver, intentFilter);
			mSMSreceiver
			.setOnReceivedMessageListener(new SMSReceiver.MessageListener()
			{
				@Override
				public void onReceived(String message)
				{
					mRegisteredPwd.setText(message);
				}
			});
		}
	}
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// Removing tick messages stops a delayed message from updating views after the activity is
		// gone.
		unregisterReceiver(mSMSreceiver);
		mHandler.removeMessages(1);
	}

}
