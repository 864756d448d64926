/*
 * Phone-number login screen: the user enters an 11-digit number, asks the server to text a
 * verification code, then confirms with that code to log in. Tapping a code button validates the
 * number, posts a send request and starts a 60-second countdown driven by mHandler; a server
 * refusal or network error brings the request button back early. An SMS receiver registered in
 * onStart can fill the code field automatically. Confirming posts phone and code; on a 200 reply
 * the account in the response is parsed and saved, LoginFirstActivity opens and this screen
 * closes.
 */
package com.example.netsports.browser.module.launcher;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pcgroup.common.android.utils.Logs;
import cn.com.pcgroup.common.android.utils.PreferencesUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.baidu.mobstat.StatService;
import com.example.netsports.R;
import com.example.netsports.browser.BaseActivity;
import com.example.netsports.browser.NetSportApp;
import com.example.netsports.browser.SMSReceiver;
import com.example.netsports.browser.model.Account;
import com.example.netsports.browser.model.UserActivityLogin;
import com.example.netsports.browser.model.UserProduct;
import com.example.netsports.browser.utils.AccessTools;
import com.example.netsports.browser.utils.AccountUtils;
import com.example.netsports.browser.utils.ToastUtils;
import com.example.netsports.browser.utils.VolleyErrorHelper;
import com.example.netsports.common.config.Env;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity implements View.OnClickListener {
	
	private static final String TAG = LoginActivity.class.getSimpleName();
	
	/**
	 * mLoginCode1 is the idle request button and mLoginCode2 shows the countdown; onClick and
	 * commit's callbacks toggle which of the two is visible.
	 */
	private TextView mLoginCode1;
	private TextView mLoginCode2;
	private ImageView mLoginSetup;
	private ImageView mLoginScanner;
	private ImageView mLoginPerson;
	private ImageView mLoginConfirm;
	private ImageView mLoginWechat;
	private ImageView mLoginWeibo;
	private ImageView mLoginQQ;
	private EditText  mLoginUsername;
	private EditText  mLoginPwd;
	
	private ImageView mBackIV;
	
	private SMSReceiver mSMSreceiver;
	/**
	 * Intent action for incoming SMS, used as the receiver's filter in onStart.
	 */
	private static final String ACTION = "android.provider.Telephony.SMS_RECEIVED";
	/**
	 * The what value of the countdown messages handled by mHandler.
	 */
	private  static final int TimeOver = 1;
	
	/**
	 * Last toast shown by the network callbacks; each new one replaces the reference.
	 */
	Toast toast;
	/**
	 * Most recently tapped view, kept so onClick can clear its selected state before selecting the
	 * new one; null until the first tap.
	 */
	View view;
	
	public static final String KEY_USERID = "userid";
	/**
	 * Empty when the screen is created; set to "200" after a successful login before being written
	 * to preferences.
	 */
	private String userid = "";
	
	/**
	 * Seconds left in the code countdown; reset to 60 when a countdown starts or runs out.
	 */
	private int time = 60;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login_layout);
		Env.isWeb = true;
		isLogin();
		init();

		// click() must run after init(), because it calls setOnClickListener on the views init()
		// looks up and would throw NullPointerException on unset fields.
		click();

	}

	/**
	 * Stores the current userid, which is empty at creation, in the "netSport" preferences under
	 * KEY_USERID.
	 */
	public void isLogin() {
		PreferencesUtils.setPreferences(this.getApplicationContext(), "netSport", KEY_USERID, userid);
		userid.equals("");
	}
	
	/**
	 * Binds the views; the setup, scanner and person icons are hidden, so users cannot tap them
	 * even though some have listeners.
	 */
	private void init() {
		
		mLoginCode1 = (TextView)findViewById(R.id.app_login_code_tv1); 
		mLoginCode2 = (TextView)findViewById(R.id.app_login_code_tv2); 
		
		mLoginSetup = (ImageView)findViewById(R.id.app_login_setup_iv); 
		mLoginSetup.setVisibility(View.GONE);// 设置消失
		mLoginScanner = (ImageView)findViewById(R.id.app_login_scanners_iv);
		mLoginScanner.setVisibility(View.GONE);
		mLoginPerson = (ImageView)findViewById(R.id.app_login_person_iv); 
		mLoginPerson.setVisibility(View.GONE);
		mLoginConfirm = (ImageView)findViewById(R.id.app_login_confirm_iv); 
		mLoginWechat = (ImageView)findViewById(R.id.app_login_wechat_iv); 
		mLoginWeibo = (ImageView)findViewById(R.id.app_login_weibo_iv);
		mLoginQQ = (ImageView)findViewById(R.id.app_login_qq_iv);
		mLoginUsername = (EditText)findViewById(R.id.app_login_username_et); 
		mLoginPwd = (EditText)findViewById(R.id.app_login_pwd_et); 
	}
	/**
	 * Routes all taps to onClick; the scanner icon gets no listener, and the register text is
	 * looked up directly since no field holds it.
	 */
	private void click() {

		mLoginCode1.setOnClickListener(this);
		mLoginCode2.setOnClickListener(this);
		mLoginSetup.setOnClickListener(this);
		mLoginPerson.setOnClickListener(this);
		mLoginConfirm.setOnClickListener(this);

		mLoginWechat.setOnClickListener(this);
		mLoginWeibo.setOnClickListener(this);
		mLoginQQ.setOnClickListener(this);
		findViewById(R.id.app_login_registered_tv).setOnClickListener(this);
	}

	/**
	 * Both fields are read on every tap, even for buttons that ignore them, and the selected state
	 * moves to the tapped view before the switch.
	 */
	@Override
	public void onClick(View v) {

		String phone = mLoginUsername.getText().toString(); //手机号码

		String code = mLoginPwd.getText().toString();//验证码
		
		if (view != null) {
			view.setSelected(false);
		}

		v.setSelected(true);
		view = v;
		
		switch (v.getId()) {
		// Both code buttons share one path. Only numbers of exactly 11 characters starting with 1
		// pass: "13800000000" passes, a 10-character entry fails the length check, and
		// "23800000000" fails the prefix check.
		case R.id.app_login_code_tv2:
		case R.id.app_login_code_tv1:
			if(phone.equals(""))
				ToastUtils.show(getApplicationContext(), "手机号码不能为空");//验证输入号码是否对
			else if(phone.length()!=11)
				ToastUtils.show(getApplicationContext(), "请输入正确的手机号码");
			else if(!phone.startsWith("1"))
				ToastUtils.show(getApplicationContext(), "请输入正确的手机号码");
			else{
				// Sends with sendType 5 and swaps to the countdown button at once, without waiting
				// for the reply; commit's callbacks swap back on codes 1061 or 1006 or a network
				// error.
				commit(phone,5);//获取验证码
				mLoginCode1.setVisibility(View.GONE);
				mLoginCode2.setVisibility(View.VISIBLE);
				//开始倒计时
				mHandler.removeMessages(TimeOver);
				time = 60;
				mHandler.sendEmptyMessage(TimeOver);
			}

			break;
		case R.id.app_login_setup_iv://设置
			break;
		case R.id.app_login_person_iv:

			Intent intentaa = new Intent(LoginActivity.this,
					PersonActivity.class);
			customStartActivity(intentaa);
			break;
		// Same phone validation as the code buttons; the code field is sent without checks, and
		// testState is always 0 from this call.
		case R.id.app_login_confirm_iv:
			if(phone.equals("")){
				ToastUtils.show(getApplicationContext(), "手机号码不能为空");
			} else if(phone.length()!=11){
				ToastUtils.show(getApplicationContext(), "请输入正确的手机号码");
			} else if(!phone.startsWith("1")){
				ToastUtils.show(getApplicationContext(), "请输入正确的手机号码");
			} else {
				confirm(phone,code,0);
			}
			
			break;
		case R.id.app_login_registered_tv://注册
			changeActivity(RegisterActivity.class);
			break;
		// The social login icons have listeners but no action.
		case R.id.app_login_wechat_iv:

			break;
		case R.id.app_login_weibo_iv:

			break;
		case R.id.app_login_qq_iv:

			break;
		default:
			break;
		}
	}

	/**
	 * Countdown loop: each TimeOver message shows the current value, schedules the next tick a
	 * second later, then decrements. Starting at 60 the label reads "60 秒" down to "1 秒", and the
	 * next tick, with time at 0, shows the retry text and stops rescheduling. The handler is
	 * created with the activity on the main thread, so it may update views.
	 */
	Handler mHandler = new Handler(){

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case TimeOver:
				// mLoginCode2 stays visible with the retry text, and tapping it takes the same
				// code path in onClick, which restarts the countdown.
				if(time==0){  //倒计时结束，重置
					mLoginCode2.setText("重新获取验证码");
					time=60;
					break;
				}
				mLoginCode2.setText(time+" 秒");
				mHandler.sendEmptyMessageDelayed(TimeOver, 1000);
				time--;
				break;
			default:
				break;
			}
		}
	};
	
	/**
	 * 获取验证码的网络请求
	 * */
	private void commit(String phone,int sendType){
		//接口路径
		String urlhttp = AccessTools.getCommonIP() + "/api/rest/sms/sendSms";
		Log.i(TAG, "urlhttp"+urlhttp);
		Log.i(TAG, "phone" + phone);
		Map<String, Object> params = new HashMap<String,Object>();
		params.put("phone",phone);
		params.put("sendType", sendType);
		
		Log.i(TAG, "phone" + phone);
		Gson json = new Gson();
		String jsonStr = json.toJson(params);
		Log.i(TAG, "jsonStr" + jsonStr);
		JSONObject object = null;
		try {
			object = new JSONObject(jsonStr);
			Log.i(TAG, "object" + object);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST,
				urlhttp, object, new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						Logs.i(TAG, "返回的json:" + response + "===========");
							int code=0;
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
						if(code == 1061){
							toast = Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG);
							toast.setGravity(Gravity.CENTER, 0,0);
							toast.show();
							// Showing the request button ends the countdown visually; mHandler
							// keeps ticking on the hidden countdown button until it reaches 0.
							mLoginCode1.setVisibility(View.VISIBLE);
							mLoginCode2.setVisibility(View.GONE);
						} if(code==1006) {
							toast = Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG);
							toast.setGravity(Gravity.CENTER, 0, 0);
							toast.show();
							mLoginCode1.setVisibility(View.VISIBLE);
							mLoginCode2.setVisibility(View.GONE);
						} if(code==200) {
							toast = Toast.makeText(getApplicationContext(), "验证码发送成功", Toast.LENGTH_LONG);
							toast.setGravity(Gravity.CENTER, 0, 0);
							toast.show();
						}
					}
				}, new Response.ErrorListener() {
					// 请求失败相应的回调
					@Override
					public void onErrorResponse(VolleyError error) {
						Log.i(TAG, "失败");
						ToastUtils.show(getApplicationContext(), VolleyErrorHelper.getMessage(error, LoginActivity.this));
						mLoginCode1.setVisibility(View.VISIBLE);
						mLoginCode2.setVisibility(View.GONE);
					}
				});
		NetSportApp.getRequestQueue().add(request);

	}
	
	/** 
	 * 确定按钮的网络请求
	 * */
	private void confirm(String phone, String code,int type){
		//接口路径
		String urlhttp = AccessTools.getCommonIP() + "/api/rest/user/logUser";
		Logs.i(TAG, "登录账户信息提交接口------url = ="+urlhttp);
		Log.i(TAG, "urlhttp"+urlhttp);
		Log.i(TAG, "phone" + phone);
		Map<String, Object> params = new HashMap<String,Object>();
		params.put("phone",phone);
		params.put("code", code);
		params.put("testState", type);//参数
		Gson json = new Gson();
		String jsonStr = json.toJson(params);
		JSONObject object = null;
		try {
			object = new JSONObject(jsonStr);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST,
				urlhttp, object, new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						Logs.i(TAG, "账号登录==============返回的code:" + response.optInt("code"));
						
							int code=0;
						try {
							code = response.getInt("code");

						} catch (JSONException e1) {
							e1.printStackTrace();
						}
						// Stays 0 if the reply has no id; it is only logged further down.
						int id=0;
						try {
							id = response.getInt("id");
						} catch (JSONException e) {
							e.printStackTrace();
						}
						String message = null;
						try {
							message = response.getString("message");
						} catch (JSONException e) {
							e.printStackTrace();
						}
						if(code == 1020){
							toast = Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG);
							toast.setGravity(Gravity.CENTER, 0, 0);
							toast.show();
						}
						if(code == 1031) {
							ToastUtils.show(getApplicationContext(), message);
							Logs.i(TAG,"@@@@@@@@@@@@@@@@@@@@@@@@@ = "+message);
						}
						if(code == 200) {
							// The account is parsed and saved before the next screen is started,
							// so it is stored by the time that screen runs.
							loginAccountParser(response);
					        userid = "200";
					        // commit() writes synchronously, so "userId" is on disk in the
					        // "userid" preferences before the screen changes.
					        SharedPreferences sp = getSharedPreferences("userid", MODE_PRIVATE);
							SharedPreferences.Editor spEd = sp.edit();
					        spEd.putString("userId", userid);
					        spEd.commit();
					        toast = Toast.makeText(getApplicationContext(), "登录成功", Toast.LENGTH_LONG);
							toast.setGravity(Gravity.CENTER, 0, 0);
							toast.show();
							Intent ientent = new Intent(LoginActivity.this, LoginFirstActivity.class);
							customStartActivity(ientent);
							// finish() removes this screen from the back stack, and the transition
							// override gives its exit animation. The statements after it still
							// run, because finish only schedules the close.
							finish();
							overridePendingTransition(0, R.anim.right_fade_out);
							Logs.i(TAG, message);
							try {
								JSONObject jo = new JSONObject("user");
								JSONObject data = jo.getJSONObject("response");
								JSONArray jodata = data.getJSONArray("data");
								JSONObject jo1 = jodata.getJSONObject(0);
								userid = jo1.getString("id");
							} catch (JSONException e) {
								e.printStackTrace();
							}
							Logs.i(TAG, "ID-------"+id);
							SharedPreferences mySharedPreferences= getSharedPreferences("userId", 
									MODE_PRIVATE); 
							SharedPreferences.Editor editor = mySharedPreferences.edit();
						}
					}
				}, new Response.ErrorListener() {
					// 请求失败相应的回调
					@Override
					public void onErrorResponse(VolleyError error) {
						Log.i(TAG, "登录失败");
					}
				});
		NetSportApp.getRequestQueue().add(request);
	}
	
	/**
	 * Copies the reply's "data" object into an Account and saves it through AccountUtils. Most
	 * fields use opt* and default to "" or 0, but userNicename, userKey and userLocation use
	 * getString, so a missing one throws JSONException and skips every later field and the save.
	 * The nested userActivity and userProduct objects are optional; when present, their values are
	 * also copied onto flat Account fields.
	 */
	public void loginAccountParser(JSONObject root) {
		JSONObject jodata = root.optJSONObject("data");
		Account account = new Account();
		try {
			account.setBirthday(jodata.optString("birthday"));
			JSONObject jua = jodata.optJSONObject("userActivity");
			if (jua != null) {
				Logs.i(TAG, "q1q1q1q1q1q1q1q1q1q1q1");
				UserActivityLogin userAL = new UserActivityLogin();
				userAL.setId(jua.optInt("id"));
				userAL.setUserid(jua.optInt("userId"));
				userAL.setUserregisteredtime(jua
						.optString("userregisteredtime"));
				userAL.setState(jua.optInt("state"));
				userAL.setActivityid(jua.optInt("activityid"));
				userAL.setExpiredtime(jua.optString("expiredtime"));
				userAL.setActivityname(jua.optString("activityname"));
				account.setUserActivity(userAL);
			}
			// The key is read under the spelling "userNicename"; if it is absent, the parse stops
			// here.
			account.setUserNickname(jodata.getString("userNicename"));
			account.setUserActivityState(jodata.optInt("userActivityState"));
			JSONObject jo = jodata.optJSONObject("userProduct");
			if (jo != null) {
				UserProduct mu = new UserProduct();
				mu.setId(jo.optInt("id"));
				mu.setUserid(jo.optInt("userid"));
				mu.setProductid(jo.optInt("productid"));
				mu.setBuytime(jo.optLong("buytime"));
				mu.setEndtime(jo.optLong("endtime"));
				mu.setState(jo.optInt("state"));
				mu.setCardGrade(jo.optInt("cardGrade"));
				mu.setCardPrice(jo.optString("cardPrice"));
				account.setmUserProduct(mu);
			}
			account.setUserEmail(jodata.optString("userEmail"));
			account.setUserLogin(jodata.optString("userLogin"));
			account.setUserType(jodata.optString("userType"));
			account.setUserAddress(jodata.optString("userAddress"));
			// 此处将id 转换为userid 存储
			account.setUserId(jodata.optString("id"));
			account.setUserRegistered(jodata.optString("userRegistered"));
			account.setUserPoint(jodata.optString("userPoint"));
			account.setUserKey(jodata.getString("userKey"));
			account.setUserLocation(jodata.getString("userLocation"));
			account.setUserSex(jodata.optString("userSex"));
			account.setUserStatus(jodata.optString("userStatus"));
			account.setUserLevel(jodata.optString("userLevel"));
			account.setUserName(jodata.optString("userName"));
			account.setUserIdCart(jodata.optString("userIdCart"));
			account.setUserPass(jodata.optString("userPass"));
			Logs.i(TAG, "Login--account = " + jodata.optString("userLogin")
					+ ",userId = " + jodata.optString("id"));
			account.setUserFaces(jodata.optString("userFaces"));

			// Flattens the activity record onto Account: expiredtime becomes the end time,
			// userregisteredtime the start time, and state, id and name are copied too.
			if (account.getUserActivity() != null) {
				Logs.i(TAG, "q2q2q2q2q2q2q2q2q2q2q2q2q2q2");
				account.setEndTime(account.getUserActivity()
						.getExpiredtime());
				account.setStartTime(account.getUserActivity()
						.getUserregisteredtime());
				account.setState(account.getUserActivity().getState());
				account.setActivityid(account.getUserActivity()
						.getActivityid());
				account.setUserActivityName(account.getUserActivity()
						.getActivityname());
				Logs.i(TAG, "startTime = "
						+ account.getUserActivity().getExpiredtime());
				Logs.i(TAG,
						"endTime = "
								+ account.getUserActivity()
										.getUserregisteredtime());
				Logs.i(TAG,
						"state = " + account.getUserActivity().getState());
				Logs.i(TAG,
						"activityid = "
								+ account.getUserActivity().getActivityid());
				Logs.i(TAG,
						"activityname = "
								+ account.getUserActivity().getActivityname());
			}
			// Same flattening for the purchased product: product id, buy and end times, state,
			// card grade and price.
			if (account.getmUserProduct() != null) {
				account.setProductId(account.getmUserProduct()
						.getProductid());
				account.setBuytime(account.getmUserProduct().getBuytime());
				account.setEndtime(account.getmUserProduct().getEndtime());
				account.setProductstate(account.getmUserProduct().getState());
				account.setCardGrade(account.getmUserProduct().getCardGrade());
				account.setCardPrice(account.getmUserProduct().getCardPrice());
			}

			Logs.i(TAG, "测试usercardGrade = = " + account.getCardGrade());
			Logs.i(TAG, "测试userid = = " + account.getUserId());
			Logs.i(TAG, "测试userphone = = " + account.getUserLogin());
			Logs.i(TAG, "测试userLoc = = " + account.getUserLocation());
			// 用户基本信息持久化

			AccountUtils.saveAccount(this.getApplicationContext(), account);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
		
	
	@Override
	protected void onStart() {
		super.onStart();
		// 只注册一次，与 onDestroy 中的解除注册对应
		if (mSMSreceiver == null) {
			mSMSreceiver = new SMSReceiver();
			IntentFilter intentFilter = new IntentFilter(ACTION);
			// Integer.MAX_VALUE priority places this receiver first in the ordered SMS broadcast.
			intentFilter.setPriority(Integer.MAX_VALUE);
			registerReceiver(mSMSreceiver, intentFilter);
			// The receiver hands its extracted text to this listener, which replaces whatever is
			// in the code field.
			mSMSreceiver.setOnReceivedMessageListener(new SMSReceiver.MessageListener() {  
				
				@Override
				public void onReceived(String message) {
					mLoginPwd.setText(message);
				}
			});
		}
	}
	
	/**
	 * Unregisters the receiver from onStart and drops pending countdown ticks, so the handler
	 * stops posting updates to a destroyed screen.
	 */
	@Override
	protected void onDestroy() {
		 super.onDestroy(); 
		unregisterReceiver(mSMSreceiver); // 记得解除绑定   
		mHandler.removeMessages(TimeOver);
	}

	/**
	 * Pause and resume are reported to the statistics service in pairs.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		StatService.onResume(this);
	}

}
