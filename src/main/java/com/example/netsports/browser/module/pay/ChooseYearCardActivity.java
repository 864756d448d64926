/*
 * Shows the member-card prices for one card grade and turns a chosen price into an order. onCreate
 * reads the grade, description, expiry time and account from the starting intent, findview builds
 * the header and a grid backed by ChooseYearCardAdapter, and initData fetches the grade's cards.
 * handlemessageResponse swaps in the parsed list, putting a null early-bird row first when there
 * are early-bird offers. Tapping a grid row either opens EarlyBirdActivity for that null row or
 * records the card's id and price, and the submit button posts an order whose reply opens
 * BuyCardDetailsActivity. The activity and the adapter share one list object, so check flags set
 * here appear after notifyDataSetChanged.
 */
package com.example.netsports.browser.module.pay;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.com.pcgroup.common.android.utils.Logs;

import com.android.volley.Request.Method;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.baidu.mobstat.StatService;
import com.example.netsports.R;
import com.example.netsports.browser.BaseActivity;
import com.example.netsports.browser.NetSportApp;
import com.example.netsports.browser.model.Account;
import com.example.netsports.browser.model.UserOrderNew;
import com.example.netsports.browser.model.UserOrders;
import com.example.netsports.browser.model.UsersOrders;
import com.example.netsports.browser.module.certification.RealNameCertificationActivity;
import com.example.netsports.browser.module.launcher.PersonActivity;
import com.example.netsports.browser.parser.UserOrdersListParser;
import com.example.netsports.browser.parser.UserOrdersListParsers;
import com.example.netsports.browser.parser.UsersOrdersParser;
import com.example.netsports.browser.utils.AccessTools;
import com.example.netsports.browser.utils.AccountUtils;
import com.example.netsports.browser.utils.ToastUtils;
import com.example.netsports.browser.utils.VolleyErrorHelper;
import com.example.netsports.common.config.Env;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ChooseYearCardActivity extends BaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener {

	private static final String TAG = ChooseYearCardActivity.class
			.getSimpleName();

	public static final String KEY_SUCCEE = "succeed";

	/**
	 * Both flags keep these starting values except where onClick assigns false; no code in this
	 * class sets either to true.
	 */
	private boolean isleft = true;

	private boolean isright = false;

	private GridView mGridView;
	private ImageView backIV;
	private ImageView personnal;
	private TextView memberGrade;
	private ImageView GradeMarker;

	private TextView CardIntro;
	private TextView nickNameTV;
	private TextView timeTV;
	private TextView sumitIndentTV;

	private RadioGroup mRadioGroupLeft;
	private RadioGroup mRadioGroupRight;
	private RadioButton mLeftRadioButton1;
	private RadioButton mLeftRadioButton2;
	private RadioButton mLeftRadioButton3;
	private RadioButton mrightRadioButton1;
	private RadioButton mrightRadioButton2;
	private RadioButton mrightRadioButton3;
	private Dialog dialog;

	/**
	 * Passed through unchanged to BuyCardDetailsActivity and EarlyBirdActivity.
	 */
	private int memberCardID = 0;

	/**
	 * Stays -1 if the account's id is not numeric, and is still placed in request URLs and bodies.
	 */
	private int userId = -1;
	private String nickName = "";
	private String userPhone = "";
	private String cardCast = "";
	private int cardTypeId = -1;
	private String time = "";
	private Account account;

	/**
	 * Id of the picked card row; -1 until a row is tapped, and sent as productId when an order is
	 * built.
	 */
	private int typeId = -1;
	private String oid = "";
	private String berf = "";
	private int productId = 12;
	/**
	 * Price sent with the order; every assignment in this class gives it 0.01.
	 */
	private double castTemp = 0.01;
	private String activityName = "";
	private int productIdS;
	private long addtime;
	/**
	 * Grade from the starting intent; 1, 2 and 3 choose the label and marker in findview.
	 */
	private int cardIdTemp = -1;

	private UserOrdersListParser mUserOrdersListParser;
	private ChooseYearCardAdapter mChooseYearCardAdapter;
	private UserOrdersListParsers mUserOrdersListParsers;

	private UserOrderNew mUserOrderNew;
	private UserOrders mUserOrdersData;
	/**
	 * Starts empty and is replaced by each card-list response; the adapter is handed this same
	 * object.
	 */
	private List<UserOrders> mUserOrdersList = new ArrayList<UserOrders>();

	private String Succee = "";

	private UsersOrdersParser mUsersOrdersParser;

	private UsersOrders mUsersOrders;

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.activity_choose_year_card_layout);
		mUserOrdersListParser = new UserOrdersListParser();
		mUserOrdersListParsers = new UserOrdersListParsers();
		mUsersOrdersParser = new UsersOrdersParser();

		Intent intent = getIntent();
		// The intent must carry extras and a serialized account, since both are dereferenced
		// without checks.
		Bundle b = intent.getExtras();

		time = b.getString("timeStop");
		berf = b.getString("berf");
		cardIdTemp = b.getInt("cardIdtemp");
		Logs.i(TAG, "cardIdTemp ====%%%% =====" + cardIdTemp);
		Logs.i(TAG, "berf ====== " + berf);
		activityName = b.getString("activityNAME");
		Logs.i(TAG, "activityName = = = =" + activityName);
		// getInt gives 0 for a missing key, so a missing grade or card id reads as 0.
		cardTypeId = b.getInt("id");
		Logs.i(TAG, "cardTypeId = = =############## " + cardTypeId);
		Logs.i(TAG, "time =  = =" + time);
		account = (Account) intent.getSerializableExtra("account");
		Logs.i(TAG, "account.getUserId() = "+account.getUserId());
		nickName = account.getUserNickname();
		userPhone = account.getUserLogin();
		Logs.i(TAG, "userPhone = = = " + userPhone);
		String userid = account.getUserId();
		try {
			userId = Integer.parseInt(userid);
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		nickName = account.getUserNickname();

		memberCardID = b.getInt("membercardid");
		Logs.i(TAG, "memberCardID =&&&&&& = " + memberCardID);

		// findview uses cardIdTemp, nickName, time and berf, and initData uses userId and
		// cardTypeId, so both run only after the extras are read.
		findview();

		initData();
	}

	public void findview() {
		backIV = (ImageView) findViewById(R.id.app_login_back_iv);
		backIV.setVisibility(View.VISIBLE);
		backIV.setOnClickListener(this);

		personnal = (ImageView) findViewById(R.id.app_login_person_iv);
		personnal.setOnClickListener(this);

		sumitIndentTV = (TextView) findViewById(R.id.sumit_Indent);
		sumitIndentTV.setOnClickListener(this);

		GradeMarker = (ImageView) findViewById(R.id.member_grade_marker);

		// Any grade other than 1, 2 or 3 falls back to the A marker.
		if (cardIdTemp == 1) {
			GradeMarker.setVisibility(View.VISIBLE);
			GradeMarker.setImageResource(R.drawable.class_a_simple);
		} else if (cardIdTemp == 2) {
			GradeMarker.setVisibility(View.VISIBLE);
			GradeMarker.setImageResource(R.drawable.class_b_simple);
		} else if (cardIdTemp == 3) {
			GradeMarker.setVisibility(View.VISIBLE);
			GradeMarker.setImageResource(R.drawable.class_c_simple);
		} else {
			GradeMarker.setVisibility(View.VISIBLE);
			GradeMarker.setImageResource(R.drawable.class_a_simple);
		}

		nickNameTV = (TextView) findViewById(R.id.member_nickname_content);
		// The literal text "null" is treated like an empty nickname, leaving the layout's default
		// text.
		if (!nickName.equals("") && !nickName.equals("null")) {
			nickNameTV.setText(nickName);
		}

		timeTV = (TextView) findViewById(R.id.time_content_tv);
		if (!time.equals("")) {
			timeTV.setText(time);
		}

		mGridView = (GridView) findViewById(R.id.grid_cast_gv);

		// The adapter starts with the empty list; handlemessageResponse hands it the loaded one.
		mChooseYearCardAdapter = new ChooseYearCardAdapter(this, mUserOrdersList);
		mGridView.setAdapter(mChooseYearCardAdapter);
		mGridView.setOnItemClickListener(this);

		memberGrade = (TextView) findViewById(R.id.member_grade_card_tv);
		CardIntro = (TextView) findViewById(R.id.member_card_intro);

		// Only grades 1 to 3 set the grade label and the description; other grades keep the
		// layout's text.
		if (cardIdTemp == 1) {
			memberGrade.setText("A级会员");
			CardIntro.setText(berf);
		} else if (cardIdTemp == 2) {
			memberGrade.setText("B级会员");
			CardIntro.setText(berf);
		} else if (cardIdTemp == 3) {
			memberGrade.setText("C级会员");
			CardIntro.setText(berf);
		}

		mRadioGroupLeft = (RadioGroup) this.findViewById(R.id.radio_left);
		mLeftRadioButton1 = (RadioButton) findViewById(R.id.radio_left_1);
		mLeftRadioButton1.setOnClickListener(this);
		mLeftRadioButton2 = (RadioButton) findViewById(R.id.radio_left_2);
		mLeftRadioButton2.setOnClickListener(this);

		mRadioGroupRight = (RadioGroup) this.findViewById(R.id.radio_right);
		mrightRadioButton1 = (RadioButton) this.findViewById(R.id.radio_right_1);
		mrightRadioButton1.setOnClickListener(this);

		mrightRadioButton2 = (RadioButton) this.findViewById(R.id.radio_right_2);
		mrightRadioButton2.setOnClickListener(this);

	}

	/**
	 * Reads the isright field, not the isleft argument. The left and right buttons sit in two
	 * separate RadioGroups, so onClick clears the other group to keep one choice across both.
	 */
	public void closeLeftRadioButton(boolean isleft) {

		if (isright == false) {
			mLeftRadioButton1.setChecked(false);
			mLeftRadioButton2.setChecked(false);
		} else {
			ToastUtils.show(getApplicationContext(), "请选择正确的按钮");
		}
	}

	/**
	 * Here the argument shadows the field; callers pass false, so the right buttons are cleared.
	 */
	public void closeRightRadioButton(boolean isright) {
		if (isright == false) {
			mrightRadioButton1.setChecked(false);
			mrightRadioButton2.setChecked(false);
		} else {
			ToastUtils.show(getApplicationContext(), "请选择正确的按钮");
		}
	}

	/**
	 * Asks for the grade's cards with userId and cardTypeId both in the URL path and in a JSON
	 * body. Each call replaces the list, so earlier check marks are dropped.
	 */
	public void initData() {
		String memberUrl = AccessTools.getCommonIP() + "/api/rest/card/getCardDet/"
				+ userId + "/" + cardTypeId;
		Logs.i(TAG, "memberUrl = =" + memberUrl);

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("userId", userId);
		params.put("cardTypeId", cardTypeId);
		// The map goes through Gson to a string and back to a JSONObject because the request takes
		// a JSONObject; if that parse fails the body stays null.
		Gson json = new Gson();
		String jsonStr = json.toJson(params);
		JSONObject object = null;
		try {
			object = new JSONObject(jsonStr);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		JsonObjectRequest request = new JsonObjectRequest(Method.GET,
				memberUrl, object,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						Logs.i(TAG, "会员卡数据--response = " + response);
						handlemessageResponse(response);
					}
				}, errorListener);
		NetSportApp.getRequestQueue().add(request);
	}

	/**
	 * Shared by both requests; failures are only logged, so the screen keeps its current data.
	 */
	public Response.ErrorListener errorListener = new Response.ErrorListener() {
		@Override
		public void onErrorResponse(VolleyError error) {
			Logs.i(TAG, VolleyErrorHelper.getMessage(error, ChooseYearCardActivity.this));
		}
	};

	public void handlemessageResponse(JSONObject response) {

		mUserOrderNew = new UserOrderNew();
		mUserOrderNew = mUserOrdersListParsers.UserOrderNewObject(response);
		// The parsed list replaces the field, so onItemClick and the adapter both work on the new
		// object.
		mUserOrdersList = mUserOrderNew.getDataList();
		Logs.i(TAG, "mUserOrdersList = =" + mUserOrdersList.size());

		int CardActivityCount = mUserOrderNew.getCardActivityCount();
		Logs.i(TAG, "CardActivityCount = =" + CardActivityCount);

		// The early-bird row, first when there are early-bird cards, holds null.
		if (CardActivityCount > 0) {
			// For example, two cards and a CardActivityCount of 1 give [null, card1, card2]; row 0
			// becomes the early-bird entry.
			mUserOrdersList.add(0, null);
			Logs.i(TAG, "mUserOrdersList.size = " + mUserOrdersList.size());
		}

		if (mUserOrdersList == null || mUserOrdersList.size() == 0) {
			ToastUtils.show(getApplicationContext(), "暂无该等级会员卡详情");
		} else {
			// The adapter receives the same list object the activity keeps, not a copy.
			mChooseYearCardAdapter.setData(mUserOrdersList);
			mChooseYearCardAdapter.notifyDataSetChanged();
		}
	}

	public void createOrders() {
		String ordersUrl = AccessTools.getCommonIP() + "/api/rest/orders/buildOrder";
		Logs.i(TAG, "ordersUrl = =" + ordersUrl);

		Map<String, Object> params = new HashMap<String, Object>();

		params.put("userId", userId);
		// Holds -1 when no card row has been tapped yet.
		params.put("productId", typeId);
		params.put("price", castTemp);
		params.put("phone", userPhone);
		params.put("userName", nickName);
		// type and bind are sent as fixed values for every order from this screen.
		params.put("type", 1);
		params.put("bind", 0);

		Gson json = new Gson();
		String jsonStr = json.toJson(params);
		JSONObject object = null;
		try {
			object = new JSONObject(jsonStr);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		JsonObjectRequest request = new JsonObjectRequest(Method.POST,
				ordersUrl, object,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						Logs.i(TAG, "订单数据--code = " + response.optInt("code"));
						try {
							// The server message is shown before the reply is parsed; a reply
							// without "message" is caught here and handling still continues.
							String message = response.getString("message");
							ToastUtils.show(getApplicationContext(), ""+message);
						} catch (JSONException e) {
							e.printStackTrace();
						}
						handleorderResponse(response);
					}
				}, errorListener);
		NetSportApp.getRequestQueue().add(request);
	}

	public void handleorderResponse(JSONObject response) {
		mUsersOrders = new UsersOrders();
		// A null parse result means no navigation happens and the user stays on this screen.
		mUsersOrders = mUsersOrdersParser.UsersOrdersDataObject(response);

		if (mUsersOrders != null) {
			oid = mUsersOrders.getOid();
			Logs.i(TAG, "oid =$$$$$ = " + oid);
			productIdS = mUsersOrders.getProductid();
			Logs.i(TAG, "productIdS = = " + productIdS);
			addtime = mUsersOrders.getAddtime();
			Logs.i(TAG, "addtime = = =" + addtime);

			Intent ietentG = new Intent(this, BuyCardDetailsActivity.class);

			Bundle bundle = new Bundle();
			bundle.putInt("membercardid", memberCardID);
			bundle.putInt("productIdS", productIdS);
			bundle.putInt("typeId", typeId);

			// cardCast is the text form of the selected card's price, set in onItemClick.
			bundle.putString("cardCast", cardCast);

			bundle.putString("activityName", activityName);

			bundle.putString("oid", oid);
			bundle.putLong("addtime", addtime);

			ietentG.putExtras(bundle);
			ietentG.putExtra("account", account);
			customStartActivity(ietentG);
		}
	}

	/**
	 * Builds a title-less dialog with three actions: open real-name certification, dismiss, or
	 * open the dialer.
	 */
	public void showJudgeDialog() {
		View view = getLayoutInflater().inflate(
				R.layout.dialog_judge_real_name_long_layout, null);
		dialog = new Dialog(ChooseYearCardActivity.this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(view);

		TextView sumitBtn = (TextView) view
				.findViewById(R.id.long_sumit_btn);
		sumitBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent ietentG = new Intent(ChooseYearCardActivity.this,
						RealNameCertificationActivity.class);
				customStartActivity(ietentG);
				dialog.dismiss();
			}
		});

		TextView nexttime = (TextView) view
				.findViewById(R.id.long_next_btn);
		nexttime.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				dialog.dismiss();
			}
		});

		TextView ToPhone = (TextView) view
				.findViewById(R.id.long_judge_content_four_hint);
		ToPhone.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				String phoneNumber = "400-000-0000";
				// ACTION_DIAL only pre-fills the number in the dialer; it does not place the call.
				Intent intent = new Intent("android.intent.action.DIAL",
						Uri.parse("tel:" + phoneNumber));
				startActivity(intent);
			}
		});
		dialog.show();
	}

	@Override
	public void onClick(View v) {
		// Each radio case checks its own button, clears the other group and reloads the card list.
		switch (v.getId()) {
		case R.id.radio_left_1:
			Logs.i(TAG, "1111111111111111111111");
			mLeftRadioButton1.setChecked(true);
			isright = false;
			closeRightRadioButton(isright);
			castTemp = 0.01;
			initData();
			break;

		case R.id.radio_left_2:
			Logs.i(TAG, "222222222222222222222");
			mLeftRadioButton2.setChecked(true);
			isright = false;
			closeRightRadioButton(isright);
			castTemp = 0.01;
			initData();
			break;

		case R.id.radio_left_3:
			Logs.i(TAG, "333333333333333333");
			mLeftRadioButton3.setChecked(true);
			isright = false;
			closeRightRadioButton(isright);
			castTemp = 0.01;
			initData();
			break;

		case R.id.radio_right_1:
			Logs.i(TAG, "44444444444444");
			mrightRadioButton1.setChecked(true);
			isleft = false;
			closeLeftRadioButton(isleft);
			castTemp = 0.01;
			initData();
			break;

		case R.id.radio_right_2:
			Logs.i(TAG, "5555555555555555");
			mrightRadioButton2.setChecked(true);
			isleft = false;
			closeLeftRadioButton(isleft);
			castTemp = 0.01;
			initData();
			break;
		case R.id.radio_right_3:
			Logs.i(TAG, "66666666666666666");
			mrightRadioButton3.setChecked(true);
			isleft = false;
			closeLeftRadioButton(isleft);
			castTemp = 0.01;
			initData();
			break;
		case R.id.sumit_Indent:
			// Orders whatever typeId and castTemp the last row tap left.
			createOrders();
			break;

		case R.id.app_login_back_iv:
			customFinish();
			break;

		case R.id.app_login_person_iv:
			Intent intentToPersonal = new Intent(this, PersonActivity.class);
			startActivity(intentToPersonal);
			break;

		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		// Starts at 1 when row 0 is the null early-bird entry, so clearing the check flags never
		// touches null. Clearing every row first keeps at most one row checked.
		for (int i = mUserOrdersList.get(0) == null ? 1 : 0; i < mUserOrdersList.size(); i++) {
			mUserOrdersList.get(i).setCheck(false);
		}

		// arg2 is the grid position, which matches the list index because the adapter shows this
		// same list.
		mUserOrdersData = mUserOrdersList.get(arg2);

		// the early-bird row opens the early-bird offer
		if (mUserOrdersData == null) {
			Intent ietentNew = new Intent(this, EarlyBirdActivity.class);

			Bundle bundle = new Bundle();
			bundle.putInt("userid", userId);
			bundle.putInt("cardTypeId", cardTypeId);
			bundle.putInt("cardIdTemp", cardIdTemp);
			bundle.putInt("membercardid", memberCardID);
			bundle.putString("berf", berf);
			ietentNew.putExtras(bundle);
			ietentNew.putExtra("account", account);
			customStartActivity(ietentNew);

		} else {
			int temp = mUserOrdersList.get(arg2).getCycle();
			// Stores the cycle in a static Env field, where other screens can read it after
			// navigation.
			Env.CardMountNum = temp;

			mUserOrdersData.setCheck(true);
			mChooseYearCardAdapter.setData(mUserOrdersList);
			mChooseYearCardAdapter.notifyDataSetChanged();

			typeId = mUserOrdersData.getId();
			Logs.i(TAG, "onItemClick------------typeId = = " + typeId);

			int cast = mUserOrdersData.getCardPrice();
			Logs.i(TAG, "cast = = =\t " + cast);
			// For example, a card price of 365 gives cardCast "365", which is passed to
			// BuyCardDetailsActivity.
			cardCast = String.valueOf(cast);
			Logs.i(TAG, "cardCast = = =  ==" + cardCast);

			castTemp = 00.01;
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// Reloads the stored login account on return, so later extras carry the current account
		// rather than the one from the intent.
		account = AccountUtils.getLoginAccount(getApplicationContext());
	}

	@Override
	protected void onPause() {
		super.onPause();
		// StatService's onPause and onResume calls are paired so page time is measured while the
		// screen is visible.
		StatService.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		StatService.onResume(this);
	}
}
