/*
 * Shows an order before payment and starts a WeChat payment for it. onCreate reads the order
 * fields and the Account from the intent, parses the user id and registers the WeChat API, then
 * findview fills the screen from those fields. Tapping the pay button runs prePay, which posts
 * userId and oid to the server; handlePrePayResponse turns a parsed prepay id into a PayReq and
 * hands it to the registered api. Nothing waits for the outcome here: a failed request or a
 * missing prepay id ends in a toast.
 */
package com.example.netsports.browser.module.pay;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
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
import com.example.netsports.browser.model.PrePayId;
import com.example.netsports.browser.parser.PrePayIdParser;
import com.example.netsports.browser.utils.AccessTools;
import com.example.netsports.browser.utils.TimeUtils;
import com.example.netsports.browser.utils.ToastUtils;
import com.example.netsports.browser.utils.VolleyErrorHelper;
import com.example.netsports.common.config.Env;
import com.google.gson.Gson;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单详情：显示订单，支付前后的会员等级与有效期，并通过微信支付。
 * The payment's answer comes back to WXPayEntryActivity; whether the card is bought is the
 * server's to say.
 */
public class BuyCardDetailsActivity extends BaseActivity implements View.OnClickListener {
	private static final String TAG = BuyCardDetailsActivity.class.getSimpleName();
	/** The same app id as WXPayEntryActivity's. */
	private static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";

	private Account mAccount;
	/**
	 * Stays -1 when the account's user id is not a number, and that -1 is what prePay then sends.
	 */
	private int userId = -1;
	private int memberCardId;
	private String cardCast = "";
	private String activityName = "";
	private String oid = "";
	private long addtime;

	private IWXAPI api;
	private PrePayIdParser mPrePayIdParser;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_puy_card_details_layout);
		mPrePayIdParser = new PrePayIdParser();

		Bundle b = getIntent().getExtras();
		memberCardId = b.getInt("membercardid");
		cardCast = b.getString("cardCast");
		activityName = b.getString("activityName");
		oid = b.getString("oid");
		addtime = b.getLong("addtime");
		mAccount = (Account) getIntent().getSerializableExtra("account");
		try {
			userId = Integer.parseInt(mAccount.getUserId());
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}

		// Registered once here, before any sendReq in handlePrePayResponse can use it.
		api = WXAPIFactory.createWXAPI(this, WX_APP_ID);
		api.registerApp(WX_APP_ID);
		findview();
	}

	public void findview() {
		ImageView backIV = (ImageView) findViewById(R.id.app_login_back_iv);
		backIV.setVisibility(View.VISIBLE);
		backIV.setOnClickListener(this);
		findViewById(R.id.sumit_pay_btn).setOnClickListener(this);

		((TextView) findViewById(R.id.Indent_pay_tv)).setText("订单号：" + oid);
		((TextView) findViewById(R.id.Indent_pay_time_content_tv)).setText(TimeUtils.getTimeFromStamps(addtime));
		((TextView) findViewById(R.id.Indent_pay_name_content_tv)).setText(mAccount.getUserNickname());
		((TextView) findViewById(R.id.Indent_pay_phone_content_tv)).setText(mAccount.getUserLogin());

		// Before: the card the user holds, else the trial (its name and end, epoch ms as text).
		String gradeBefore;
		String endBefore = "";
		if (mAccount.getCardGrade() != -1) {
			gradeBefore = gradeName(mAccount.getCardGrade());
			endBefore = TimeUtils.getTimeFromStamps(mAccount.getEndtime());
		} else {
			// An empty or absent activityName extra falls back to the name stored on the account.
			gradeBefore = activityName == null || activityName.equals("") ? mAccount.getUserActivityName() : activityName;
			// Only an all-digit end time is parsed as epoch ms; anything else leaves the end blank
			// rather than throwing NumberFormatException.
			if (mAccount.getEndTime().matches("\\d+")) {
				endBefore = TimeUtils.getTimeFromStamps(Long.parseLong(mAccount.getEndTime()));
			}
		}
		((TextView) findViewById(R.id.member_grade_tv)).setText(gradeBefore);
		((TextView) findViewById(R.id.pay_before_time_usefor_content_tv)).setText(endBefore);

		// After: the chosen grade, for the card's months (with the early-bird bonus) from the order.
		((TextView) findViewById(R.id.member_grade_after_tv)).setText(gradeName(memberCardId));
		// With no positive month count the after-payment end keeps whatever the layout shows.
		if (Env.CardMountNum > 0) {
			Calendar end = Calendar.getInstance();
			end.setTimeInMillis(addtime);
			// Calendar.add keeps the day of month where it can and clamps it otherwise: an order
			// on the 31st plus three months ends on the 30th when that month has 30 days. The cast
			// keeps whole months only.
			end.add(Calendar.MONTH, (int) Env.CardMountNum);
			((TextView) findViewById(R.id.pay_after_time_usefor_content_tv))
					.setText(TimeUtils.getTimeFromStamps(end.getTimeInMillis()));
		}
		((TextView) findViewById(R.id.pay_count)).setText(cardCast + "元");
	}

	/**
	 * Maps grades 1 to 3 to their names; any other value, such as 0 or -1, gives an empty string.
	 */
	private static String gradeName(int grade) {
		switch (grade) {
		case 1:
			return "A级会员";
		case 2:
			return "B级会员";
		case 3:
			return "C级会员";
		default:
			return "";
		}
	}

	/**
	 * 向服务器申请微信预支付订单
	 */
	public void prePay() {
		String url = AccessTools.getCommonIP() + "/api/rest/orders/wxPrePay";
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("userId", userId);
		params.put("oid", oid);
		JSONObject object = null;
		try {
			// The map goes through Gson to JSON text and back into a JSONObject, since
			// JsonObjectRequest takes a JSONObject body.
			object = new JSONObject(new Gson().toJson(params));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, object,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						Logs.i(TAG, "预支付--response = " + response);
						// Volley delivers this on the main thread, so the toast and the WeChat
						// call below run there.
						handlePrePayResponse(response);
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						ToastUtils.show(getApplicationContext(),
								VolleyErrorHelper.getMessage(error, BuyCardDetailsActivity.this));
					}
				});
		NetSportApp.getRequestQueue().add(request);
	}

	public void handlePrePayResponse(JSONObject response) {
		PrePayId prePayId = mPrePayIdParser.VenuePrePayIdDataObject(response);
		// A null from the parser ends the flow; the response's message field is shown instead, or
		// an empty toast when it has none.
		if (prePayId == null) {
			ToastUtils.show(getApplicationContext(), response.optString("message"));
			return;
		}
		PayReq req = new PayReq();
		req.appId = WX_APP_ID;
		req.prepayId = prePayId.getWxOrder();
		// sendReq reports only whether the request was handed to WeChat, not whether the payment
		// went through.
		if (!api.sendReq(req)) {
			ToastUtils.show(getApplicationContext(), "无法打开微信支付");
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.sumit_pay_btn:
			prePay();
			break;
		case R.id.app_login_back_iv:
			customFinish();
			break;
		default:
			break;
		}
	}
}
