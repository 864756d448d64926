/*
 * Lists the logged-in user's orders and fetches them again on every resume. onResume passes the
 * account's user id to GetUserIdOrders, which queues a GET request. On a 200 code the listener
 * builds an OrderEntity from each item and its nested "card" object, sets a new OrderAdapter and
 * toggles the empty-state layout. Other codes leave the screen untouched, and errors are only
 * logged.
 */
package com.ixnoria.netsports.browser.user;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.com.pcgroup.common.android.utils.Logs;

import com.android.volley.Request.Method;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.netsports.R;
import com.example.netsports.browser.BaseActivity;
import com.example.netsports.browser.NetSportApp;
import com.example.netsports.browser.model.Account;
import com.example.netsports.browser.utils.AccessTools;
import com.example.netsports.browser.utils.AccountUtils;
import com.ixnoria.netsports.browser.user.adapter.OrderAdapter;
import com.ixnoria.netsports.browser.user.entity.OrderEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyOrderActivity extends BaseActivity {

	private static final String TAG = MyOrderActivity.class.getSimpleName();
	private ImageView mBack;
	private List<OrderEntity> list = new ArrayList<OrderEntity>();
	private ListView mOrderListView;
	private Context context;
	private OrderAdapter orderAdapter;
	private Account account;
	private LinearLayout ll_order_null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order);
		initViews();
		click();
	}

	@Override
	protected void onResume() {
		// The account is read through the application context. An empty id sends no request, and a
		// non-numeric id makes parseInt throw.
		account = AccountUtils.getLoginAccount(getApplicationContext());
		if (!account.getUserId().isEmpty()) {
			int useriD = Integer.parseInt(account.getUserId());
			GetUserIdOrders(useriD);
			Logs.i(TAG, "useriD = =" + useriD);
		} else {
			Logs.i(TAG, "account =============== null");
		}
		super.onResume();
	}

	private void initViews() {
		context = this;
		mBack = (ImageView) findViewById(R.id.app_back);
		mOrderListView = (ListView) findViewById(R.id.order_listview);
		ll_order_null = (LinearLayout) findViewById(R.id.ll_order_null);
		mOrderListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

			}
		});

	}

	private void click() {
		mBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
	}

	/**
	 * For user 42 the URL ends in "/findByUserIdOrders/42"; the request has no body.
	 */
	private void GetUserIdOrders(int userid) {
		Logs.i(TAG, userid + "");
		String url = new StringBuilder(String.valueOf(AccessTools.getCommonIP()))
				.append("/api/rest/personData/findByUserIdOrders/")
				.append(userid).toString();
		JsonObjectRequest request = new JsonObjectRequest(Method.GET, url,
				null, new Response.Listener<JSONObject>() {

					@Override
					public void onResponse(final JSONObject response) {
						Logs.i(TAG, "我的订单：" + response);
						try {
							// A missing "code" throws and is caught below. Any value other than
							// 200 skips parsing, so the previous rows stay on screen.
							int code = response.getInt("code");
							if (code == 200) {
								JSONArray jsonArray = response.getJSONArray("data");
								// Each answer fills a new list, so the attached adapter keeps its rows
								// until the new adapter replaces it.
								list = new ArrayList<OrderEntity>();
								for (int i = 0; i < jsonArray.length(); i++) {
									JSONObject json = jsonArray.getJSONObject(i);
									// Every item must carry a "card" object. If one is missing, a
									// JSONException ends parsing before the adapter is set, and the
									// list keeps showing the rows it had.
									JSONObject card = json.getJSONObject("card");
									OrderEntity orderEntity = new OrderEntity();
									if (!json.isNull("id")) {
										orderEntity.setOrderId(json.getInt("id"));
									}
									if (!json.isNull("price")) {
										// Price is read as an int here; getInt fails on a value
										// that cannot be turned into a number.
										orderEntity.setPaymentPrice(json.getInt("price"));
									}
									if (!json.isNull("state")) {
										orderEntity.setOrderState(json.getInt("state"));
									}
									if (!json.isNull("addtime")) {
										orderEntity.setPaymentTime(json.getLong("addtime"));
									}
									// The brief is set only when both fields are present: cardName
									// "Gold" with cycle 10 gives "Gold 10张".
									if (!card.isNull("cardName") && !card.isNull("cycle")) {
										orderEntity.setCardBrief(card
												.getString("cardName")
												+ " "
												+ card.getInt("cycle")
												+ "张");
									}
									// The row image comes from the card's "minAddress", not from
									// the order item itself.
									if (!card.isNull("minAddress")) {
										orderEntity.setOrderImage(card
												.getString("minAddress"));
									}
									list.add(orderEntity);
								}
								Log.i(TAG, "" + list.size());
								// A new adapter is created over the new list for each successful
								// response.
								orderAdapter = new OrderAdapter(context, list);
								mOrderListView.setAdapter(orderAdapter);
								// Exactly one of the list and the empty-state layout is visible
								// after a 200 response.
								if (list.size() == 0) {
									ll_order_null
											.setVisibility(View.VISIBLE);
									mOrderListView.setVisibility(View.GONE);
								} else if(list.size() > 0) {
									ll_order_null
											.setVisibility(View.GONE);
									mOrderListView
											.setVisibility(View.VISIBLE);
								}

							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						// Failures are only logged, so the screen keeps its last rows.
						Log.i(TAG, "失败");
					}
				});

		NetSportApp.getRequestQueue().add(request);
	}
}
