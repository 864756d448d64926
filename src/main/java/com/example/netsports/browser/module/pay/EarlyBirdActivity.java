/*
 * Lets a user pick an activity (early-bird) membership card and place an order for it. onCreate
 * reads the user, card type and account from the Intent, sets the grade header, and requests the
 * activity cards. handlenewbirdResponse groups the cards by band into nested lists for
 * NewBirdFirstGridAdapter. The adapter reports a tap in two ways: a Message to handler moves the
 * single check mark, and a NewBirdGridviewEvent on the event bus delivers the card id, price and
 * bind id to onEvent. The submit button runs createOrders only while Env.isNewBirdCheck is true,
 * and a parsed order response opens BuyCardDetailsActivity. The event-bus registration in onCreate
 * is paired with unregistering in onDestroy.
 */
package com.example.netsports.browser.module.pay;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.pcgroup.common.android.utils.Logs;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.netsports.R;
import com.example.netsports.browser.BaseActivity;
import com.example.netsports.browser.NetSportApp;
import com.example.netsports.browser.model.Account;
import com.example.netsports.browser.model.NewBird;
import com.example.netsports.browser.model.NewBirdCount;
import com.example.netsports.browser.model.NewBirdData;
import com.example.netsports.browser.model.UsersOrders;
import com.example.netsports.browser.model.event.NewBirdGridviewEvent;
import com.example.netsports.browser.module.certification.RealNameCertificationActivity;
import com.example.netsports.browser.parser.NewBirdGridParser;
import com.example.netsports.browser.parser.UsersOrdersParser;
import com.example.netsports.browser.utils.AccessTools;
import com.example.netsports.browser.utils.ToastUtils;
import com.example.netsports.browser.utils.VolleyErrorHelper;
import com.example.netsports.common.config.BusProvider;
import com.example.netsports.common.config.Env;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EarlyBirdActivity extends BaseActivity implements
		View.OnClickListener,AdapterView.OnItemClickListener {
	private static final String TAG = EarlyBirdActivity.class.getSimpleName();
	private ListView mListview;
	private TextView sumitBtn;
	/**
	 * Raw card list from the parser; handlenewbirdResponse replaces it with each response.
	 */
	private List<NewBirdData> mNewBirdListdataTemp = new ArrayList<NewBirdData>();
	/**
	 * The three band lists collect the cards whose band is 1, 2 and 3 respectively; each is added
	 * to mNewBirdListdata only when it is non-empty.
	 */
	private List<NewBirdData> mNewBirdFirstListdataTemp = new ArrayList<NewBirdData>();
	private List<NewBirdData> mNewBirdSecondListdataTemp = new ArrayList<NewBirdData>();
	private List<NewBirdData> mNewBirdThredListdataTemp = new ArrayList<NewBirdData>();
	/**
	 * The outer index is what handler receives as msg.arg1. Empty bands are skipped, so index 0 is
	 * not always band 1: if there are no band-1 cards, index 0 holds band 2.
	 */
	private List<List<NewBirdData>> mNewBirdListdata = new ArrayList<List<NewBirdData>>();
	private List<NewBirdCount> mlistCount = new ArrayList<NewBirdCount>();
	private NewBirdFirstGridAdapter mNewBirdFirstGridAdapter;
	private NewBirdGridParser mNewBirdGridParser;
	private NewBird mNewBird = null;
	private int userId; // 用户ID
	private int cardTypeId; // 卡类型
	/**
	 * Overwritten in onCreate; 1, 2 and 3 pick grade A, B and C, and any other value shows the A
	 * marker but leaves the grade and intro texts as the layout set them.
	 */
	private int cardIdTemp = -1; // 卡类型
	/**
	 * Set by onEvent from the adapter's event and sent as productId when the order is built.
	 */
	private int mNewBirdcardID; // 点击后返回的卡id
	/**
	 * String form of the int price from the event, so it stays null until a card has been tapped.
	 */
	private String mNewBirdCast; // 点击后返回的卡金额
	private String bref = ""; // 卡简介
	private String Succee = ""; // 支付成功信息
	/**
	 * Stays -1 until onEvent supplies the card's bind value; it is sent as "bind" in the order.
	 */
	private int bindID = -1; // 是否绑定状态
	private int memberCardID = -1; // 会员中心会员卡id
	private String userName = ""; // 用户姓名
	private String phone = ""; // 手机号
	private double castTemp = 0.01;
	private String oid = ""; // 生成时的ID
	private long addtime;
	private int productIdS; // 订单中的卡ID
	private String activityName = ""; 
	/**
	 * Name of the SharedPreferences file that handleorderResponse reads the "succee" string from.
	 */
	public static final String KEY_SUCCEE = "succeed";
	private Account mAccount;// 登录用户信息
	// 用户订单信息 包括卡信息
	private UsersOrdersParser mUsersOrdersParser;
	private UsersOrders mUsersOrders;
	
	private Dialog dialog;
	private ImageView backIV;
	private ImageView gradeMarkerIV; //等级标志
	private TextView gradeTV; //等级
	private TextView introTV; //等级描述
	private ImageView personnal;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_early_bird_layout);
		// Registration lets onEvent receive NewBirdGridviewEvent; it must stay paired with the
		// unregister in onDestroy.
		BusProvider.getEventBusInstance().register(this);
		mUsersOrdersParser = new UsersOrdersParser();

		Intent intent = getIntent();
		// Bundle.getInt returns 0 for a missing key, so a missing cardIdTemp becomes 0 and takes
		// the fallback branch in findview.
		Bundle b = intent.getExtras();
		// 从Intent中读取参数
		userId = b.getInt("userid");
		cardTypeId = b.getInt("cardTypeId");
		cardIdTemp = b.getInt("cardIdTemp");
		bref = b.getString("berf");
		memberCardID = b.getInt("membercardid"); 
		Logs.i(TAG, "userId = =" + userId);
		Logs.i(TAG, "cardTypeId = =" + cardTypeId);
		Logs.i(TAG, "cardIdTemp = =" + cardIdTemp);
		Logs.i(TAG, "bref = =" + bref);
		Logs.i(TAG, "memberCardID = =" + memberCardID);
		// The caller must pass an Account under "account"; the next line dereferences it.
		mAccount = (Account) intent.getSerializableExtra("account");
		userName = mAccount.getUserNickname();
		phone = mAccount.getUserLogin();
		Logs.i(TAG, "phone = =" + phone);
		mNewBirdGridParser = new NewBirdGridParser();
		// findview must run before initData because the response handler and handler both use the
		// adapter that findview creates.
		findview();
		initData();
	}

	public void findview() {
		backIV = (ImageView) findViewById(R.id.app_login_back_iv);
		backIV.setVisibility(View.VISIBLE);
		backIV.setOnClickListener(this);
		gradeMarkerIV = (ImageView) findViewById(R.id.member_grade_marker);
		if(cardIdTemp == 1){
			gradeMarkerIV.setVisibility(View.VISIBLE);
			gradeMarkerIV.setImageResource(R.drawable.class_a_simple);
		}else if(cardIdTemp == 2){
			gradeMarkerIV.setVisibility(View.VISIBLE);
			gradeMarkerIV.setImageResource(R.drawable.class_b_simple);
		}else if(cardIdTemp == 3){
			gradeMarkerIV.setVisibility(View.VISIBLE);
			gradeMarkerIV.setImageResource(R.drawable.class_c_simple);
		}else{
			gradeMarkerIV.setVisibility(View.VISIBLE);
			gradeMarkerIV.setImageResource(R.drawable.class_a_simple);
		}
		
		gradeTV = (TextView) findViewById(R.id.member_grade_card_tv);
		introTV = (TextView) findViewById(R.id.member_card_intro);
		if(cardIdTemp == 1){
			gradeTV.setText("A级会员");
			introTV.setText(bref);
		}else if(cardIdTemp == 2){
			gradeTV.setText("B级会员");
			introTV.setText(bref);
		}else if(cardIdTemp == 3){
			gradeTV.setText("C级会员");
			introTV.setText(bref);
		}
		
		// The adapter is given handler so that card taps come back as Messages; handler is a field
		// initializer, so it already exists when onCreate runs.
		mNewBirdFirstGridAdapter = new NewBirdFirstGridAdapter(
				getApplicationContext(), mNewBirdListdata,handler);
		mListview = (ListView) findViewById(R.id.new_bird_listview);
		mListview.setAdapter(mNewBirdFirstGridAdapter);
		mListview.setOnItemClickListener(this);
		sumitBtn = (TextView) findViewById(R.id.new_bird_sumit_Indent);
		sumitBtn.setOnClickListener(this);
	}
	
	/*
	 * 请求活动卡数据
	 */
	public void initData() {
		// userId and cardTypeId go into the URL path; the same two values are also turned into a
		// JSON body from a map through Gson.
		String NewbirdUrl = AccessTools.getCommonIP()
				+ "/api/rest/card/getActivityCard/" + userId + "/" + cardTypeId;
		Logs.i(TAG, "NewbirdUrl = =" + NewbirdUrl);
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("userId", userId);
		params.put("cardTypeId", cardTypeId);
		Gson json = new Gson();
		String jsonStr = json.toJson(params);

		JSONObject object = null;
		// If parsing fails, object stays null and the request is sent without a body.
		try {
			object = new JSONObject(jsonStr);
			
		} catch (JSONException e) {
			e.printStackTrace();
		}

		JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET,
				NewbirdUrl, object, new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						Logs.i(TAG, "早鸟价数据"+"--response = " + response);
						
						// Volley delivers this on the main thread, so the handler can update the
						// adapter directly.
						handlenewbirdResponse(response);
					}
				}, errorListener);
		NetSportApp.getRequestQueue().add(request);
	}
	/*
	 * 处理请求新秀专享接口返回的数据
	 */
	public void handlenewbirdResponse(JSONObject response) {
		// The parse result is assumed non-null, and its count list must hold at least three
		// entries or the get(2) below throws.
		mNewBird = mNewBirdGridParser.NewBirdObject(response);
		mNewBirdListdataTemp = mNewBird.getNewBirdlistdata();
		mlistCount = mNewBird.getDataListCardCount();
		// The counts for the three bands go into static Env fields, so they outlive this activity.
		Env.firstpo = mlistCount.get(0).getCount();
		Env.secondpo = mlistCount.get(1).getCount();
		Env.thredpo = mlistCount.get(2).getCount();
		Logs.i(TAG, "Env.firstpo"+ " ---------------" + "  = "+Env.firstpo);
		Logs.i(TAG, "Env.secondpo"+ " ---------------" + "  = "+Env.secondpo);
		Logs.i(TAG, "Env.thredpo"+ " ---------------" + "  = "+Env.thredpo);
		Logs.i(TAG, "mNewBirdListdataTemp.size = ="+mNewBirdListdataTemp.size());
		// An empty card list leaves the adapter and the nested list unchanged.
		if (mNewBirdListdataTemp.size() != 0) {
			for (int i = 0; i < mNewBirdListdataTemp.size(); i++) {
				int band = mNewBirdListdataTemp.get(i).getBand();	
				
				// Cards whose band is not 1, 2 or 3 are dropped.
				if (band == 1) {
					NewBirdData mData = mNewBirdListdataTemp.get(i);
					mNewBirdFirstListdataTemp.add(mData);
					Logs.i(TAG, "mNewBirdFirstListdataTemp.size()"+ " = = ="
							+ mNewBirdFirstListdataTemp.size());
					
				} else if (band == 2) {
					NewBirdData mData = mNewBirdListdataTemp.get(i);
					mNewBirdSecondListdataTemp.add(mData);
					Logs.i(TAG, "mNewBirdSecondListdataTemp.size()"+ " = = ="
							+ mNewBirdSecondListdataTemp.size());
				} else if (band == 3) {
					NewBirdData mData = mNewBirdListdataTemp.get(i);
					mNewBirdThredListdataTemp.add(mData);
					Logs.i(TAG, "mNewBirdThredListdataTemp.size()"+ " = = ="
							+ mNewBirdThredListdataTemp.size());
				}
				
			}
			// Example: with cards only in bands 1 and 3, mNewBirdListdata becomes [band1, band3],
			// so arg1 = 1 refers to band 3.
			if(mNewBirdFirstListdataTemp.size() !=0){
				mNewBirdListdata.add(mNewBirdFirstListdataTemp);
			}
			if(mNewBirdSecondListdataTemp.size() !=0){
				mNewBirdListdata.add(mNewBirdSecondListdataTemp);
			}
			if(mNewBirdThredListdataTemp.size() !=0){
				mNewBirdListdata.add(mNewBirdThredListdataTemp);
			}
			// setData alone does not redraw; notifyDataSetChanged makes the list refresh.
			mNewBirdFirstGridAdapter.setData(mNewBirdListdata);
			mNewBirdFirstGridAdapter.notifyDataSetChanged();
			
			Logs.i(TAG, "mNewBirdListdata.size()"+ " = = %%%%%= ="
					+ mNewBirdListdata.size());
		}
}

	//处理适配器传递过来的数据
	public void onEvent(NewBirdGridviewEvent event) {
		// Each event overwrites the previous card id, price and bind value, so the last tap wins;
		// Env.isNewBirdCheck is not changed here.
		if (event != null) {
			mNewBirdcardID = event.getCardId();
			int cast = event.getCast();
			mNewBirdCast = String.valueOf(cast);
			bindID = event.getBindId();
			Logs.i(TAG, "mNewBirdcardID =############# = "
					+ mNewBirdcardID);
			Logs.i(TAG, "mNewBirdCast =########## = "
					+ mNewBirdCast);
			Logs.i(TAG, "bindID = = "+bindID);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		/*
		 * 提交订单并且生成
		 */
		case R.id.new_bird_sumit_Indent:
			// createOrders depends on the values set in onEvent; Env.isNewBirdCheck gates it, and
			// handleorderResponse sets it back to false after a parsed order.
			if(Env.isNewBirdCheck){
				createOrders();
			}else{
				ToastUtils.show(getApplicationContext(), "请选择具体会员卡");
			}
			break;
		/*
		 * 不需要跳转 只返回上一个界面
		 */
		case R.id.app_login_back_iv:
			customFinish();
			break;
			
		default:
			break;
		}
		
	}
	/*
	 * 选择具体会员卡的处理handler
	 */
	 private Handler handler = new Handler(){
	    	@Override
	    	public void handleMessage(Message msg) {
	    		super.handleMessage(msg);
	    		int position = msg.arg1;
	    		int position2 = msg.arg2;
	    		for(List<NewBirdData> list  : mNewBirdListdata){
	    			for(NewBirdData item : list){
	    				if(item.isChect()){
	    					item.setChect(false);
	    				}
	    			}
	    		}
	    		// Indices outside the current lists throw here, so messages must match the data
	    		// the adapter was last given.
	    		mNewBirdListdata.get(position).get(position2).setChect(true);
	    		mNewBirdFirstGridAdapter.setData(mNewBirdListdata);
	    		mNewBirdFirstGridAdapter.notifyDataSetChanged();
	    		
	    	};
	    };
		
	/*
	 * 生成订单
	 */
		public void createOrders() {
			String ordersUrl = AccessTools.getCommonIP()
					+ "/api/rest/orders/buildOrder";
			Logs.i(TAG, "ordersUrl = =" + ordersUrl);

			// Order body: the tapped card id and price, the account's phone and nickname, the
			// fixed type 2, and the bind value.
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("userId", userId);
			
			params.put("productId", mNewBirdcardID);
			params.put("price", mNewBirdCast);
			params.put("phone", phone);
			params.put("userName", userName);
			params.put("type", 2);
			params.put("bind", bindID);
			Gson json = new Gson();
			String jsonStr = json.toJson(params);
			JSONObject object = null;
			try {
				object = new JSONObject(jsonStr);
			} catch (JSONException e) {
				e.printStackTrace();
			}

			JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST,
					ordersUrl, object, new Response.Listener<JSONObject>() {
						@Override
						public void onResponse(JSONObject response) {
							// The server's message is shown as a toast before the response is
							// handled, whatever the outcome; a missing "message" is only logged.
							Logs.i(TAG, "订单数据"+ "--code = " + response.optInt("code"));
							try {
								String message = response.getString("message");
								ToastUtils.show(getApplicationContext(), ""+ message);
							} catch (JSONException e) {
								e.printStackTrace();
							}
							handleorderResponse(response);
						}
					}, errorListener);
			NetSportApp.getRequestQueue().add(request);
		}
		/*
		 * 处理生成订单接口返回的数据
		 */
		public void handleorderResponse(JSONObject response) {
			// The new instance is replaced by the parser result at once; a null result skips
			// navigation and leaves the Env flags unchanged.
			mUsersOrders = new UsersOrders();
			mUsersOrders = mUsersOrdersParser
					.UsersOrdersDataObject(response);
			if (mUsersOrders != null) {
				oid = mUsersOrders.getOid();
				Logs.i(TAG, "oid = = " + oid);
				productIdS = mUsersOrders.getProductid();
				Logs.i(TAG, "productIdS = = " + productIdS);
				addtime = mUsersOrders.getAddtime();
				Logs.i(TAG, "addtime = = =" + addtime);
				// Succee is only read and logged here.
				Succee = getSharedPreferences(KEY_SUCCEE, MODE_PRIVATE).getString("succee",
						"");
				Logs.i(TAG, "Succee" + "-----------------" + Succee);
						// BuyCardDetailsActivity receives the order id, add time and product id
						// from the response, and the tapped card id and price; activityName is
						// still the empty string.
						Intent ietentG = new Intent(this,
								BuyCardDetailsActivity.class);
						Bundle bundle = new Bundle();
						bundle.putInt("membercardid", memberCardID);
						bundle.putInt("productIdS", productIdS);
						bundle.putInt("typeId", mNewBirdcardID);
						bundle.putString("cardCast", mNewBirdCast);
						bundle.putString("activityName", activityName);
						bundle.putString("oid", oid);
						bundle.putLong("addtime", addtime);
						ietentG.putExtras(bundle);
						ietentG.putExtra("account", mAccount);
						customStartActivity(ietentG);
						// Clearing isNewBirdCheck makes the submit button show the choose-card
						// toast until the flag is set true again.
						Env.isNewBird = true;
						Env.isNewBirdCheck = false;
				
			}
		}
		  /*
		   * 提示实名认证Dialog界面
		   */
		public void showJudgeDialog() {	
			// Builds a title-less dialog with three actions: open RealNameCertificationActivity,
			// dismiss, or dial a service number. Each call replaces the dialog field.
			View view =  getLayoutInflater().inflate(R.layout.dialog_judge_real_name_long_layout, null);
			dialog = new Dialog(this);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(view);
			
			TextView sumitBtn = (TextView) view.findViewById(R.id.long_sumit_btn);
			sumitBtn.setOnClickListener(new android.view.View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent ietentG = new Intent(EarlyBirdActivity.this,
							RealNameCertificationActivity.class);
					customStartActivity(ietentG);
					dialog.dismiss();
				}
			});
			TextView nexttime = (TextView) view.findViewById(R.id.long_next_btn);
			nexttime.setOnClickListener(new android.view.View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
			TextView ToPhone = (TextView) view.findViewById(R.id.long_judge_content_four_hint);
			ToPhone.setOnClickListener(new android.view.View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					String phoneNumber = "4000-000-000";
					// ACTION_DIAL opens the dialer with the number filled in; it does not place
					// the call.
					Intent intent = new Intent(Intent.ACTION_DIAL,
							Uri.parse("tel:" + phoneNumber));
					startActivity(intent);
				}
			});
			dialog.show();
		}
		
		/**
		 * 错误回调
		 */
		public Response.ErrorListener errorListener = new Response.ErrorListener() {

			// Both requests share this listener, which only logs the error text, so a failed
			// request gives the user no feedback.
			public void onErrorResponse(VolleyError error) {
				Logs.i(TAG, VolleyErrorHelper.getMessage(error, EarlyBirdActivity.this));
			}
		};
		/**
		 * Row clicks do nothing here; selection arrives through handler and onEvent instead.
		 */
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
		}
		@Override
		protected void onDestroy() {
			super.onDestroy();
			BusProvider.getEventBusInstance().unregister(this);
		}

}
