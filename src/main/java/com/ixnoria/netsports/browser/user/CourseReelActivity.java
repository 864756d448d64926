/*
 * Shows the logged-in user's teaching volumes in a list that is fetched from the server again each
 * time the screen resumes. onCreate binds the views and the back button once. onResume reads the
 * login account and, when it has a user id, calls GetMyTeachingVolume, which queues a Volley GET
 * request. The response listener parses the "data" array into CourseReelEntity rows, attaches a
 * new adapter and switches between the list and the empty-state layout. Tapping a row only shows a
 * toast with its position.
 */
package com.ixnoria.netsports.browser.user;

import android.content.Context;
import android.os.Bundle;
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
import com.ixnoria.netsports.browser.user.adapter.CourseReelAdapter;
import com.ixnoria.netsports.browser.user.entity.CourseReelEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CourseReelActivity extends BaseActivity {

	private static final String TAG = CourseReelActivity.class.getSimpleName();
	private ImageView mBack;
	private LinearLayout ll_course_rell_null;
	/**
	 * Replaced on every response; this first empty list is never bound to an adapter.
	 */
	private List<CourseReelEntity> list = new ArrayList<CourseReelEntity>();
	private ListView mCourseReelListView;
	private CourseReelAdapter mCourseReelAdapter;
	private Context context;
	private Account account;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_course_rell);
		initViews();
		click();
	}

	@Override
	protected void onResume() {
		// Runs on first display and on every return to the screen, so the list is refreshed each
		// time. An empty user id sends no request; a non-numeric one makes parseInt throw
		// NumberFormatException.
		account = AccountUtils.getLoginAccount(this);
		if (!account.getUserId().isEmpty()) {
			int useriD = Integer.parseInt(account.getUserId());
			GetMyTeachingVolume(useriD);
			Logs.i(TAG, "useriD = =" + useriD);
		} else {
			Logs.i(TAG, "account =============== null");
		}
		super.onResume();
	}

	private void initViews() {
		context = this;
		mBack = (ImageView) findViewById(R.id.app_back);
		ll_course_rell_null = (LinearLayout) findViewById(R.id.ll_course_rell_null);
		mCourseReelListView = (ListView) findViewById(R.id.course_reel_listview);
		mCourseReelListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				showToast("您点击了第："+position+"个位置");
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
	 * Builds the URL from the common server address, the path and the id, so user 42 gives
	 * ".../getMyTeachingVolume/42". The listeners run on the main thread, so they can touch the
	 * views directly.
	 */
	private void GetMyTeachingVolume(int userid) {

		String url = new StringBuilder(String.valueOf(AccessTools.getCommonIP()))
				.append("/api/rest/personData/getMyTeachingVolume/")
				.append(userid).toString();
		JsonObjectRequest request = new JsonObjectRequest(Method.GET, url,
				null, new Response.Listener<JSONObject>() {

					@Override
					public void onResponse(JSONObject response) {
						try {

							Logs.i(TAG, "我的授课卷:" + response);
							// No "code" field is checked here. A missing "data" array throws, the
							// catch below only prints it, and the screen keeps what it showed.
							JSONArray data = response.getJSONArray("data");
							// Each response fills a new list, so the attached adapter keeps its rows
							// until the new adapter replaces it.
							list = new ArrayList<CourseReelEntity>();
							for (int i = 0; i < data.length(); i++) {
								JSONObject json = data.getJSONObject(i);
								CourseReelEntity courreel = new CourseReelEntity();

								// Every field is optional: isNull is also true for an absent key,
								// so a missing value leaves the entity's default.
								if (!json.isNull("id")) {
									courreel.setId(json.getInt("id"));
								}
								if (!json.isNull("teachingvolumeid")) {
									courreel.setTeachingvolumeid(json
											.getInt("teachingvolumeid"));
								}
								if (!json.isNull("starttime")) {
									courreel.setPaymentTime(json
											.getLong("starttime"));
								}
								// The start time maps to the payment time and the "endtim" value
								// to the validity period, both read as longs.
								if (!json.isNull("endtim")) {
									courreel.setValidityPeriod(json
											.getLong("endtim"));
								}
								if (!json.isNull("teachingNo")) {
									courreel.setOrderNumber(json
											.getString("teachingNo"));
								}
								if (!json.isNull("price")) {
									courreel.setOrderPrice(json
											.getString("price"));
								}
								if (!json.isNull("teachingVolumePictrue")) {
									courreel.setCourseReelImage(json
											.getString("teachingVolumePictrue"));
								}
								list.add(courreel);
							}

							// A fresh adapter is built for every response, over its new list.
							mCourseReelAdapter = new CourseReelAdapter(
									context, list);
							mCourseReelListView.setAdapter(mCourseReelAdapter);

							// Exactly one of the list and the empty-state layout is visible after
							// each response.
							if (list.size() == 0) {
								ll_course_rell_null.setVisibility(View.VISIBLE);
								mCourseReelListView.setVisibility(View.GONE);
							} else if (list.size() > 0) {
								ll_course_rell_null.setVisibility(View.GONE);
								mCourseReelListView.setVisibility(View.VISIBLE);
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}, new Response.ErrorListener() {

					// Errors are ignored, so a failed request leaves the screen as it was.
					@Override
					public void onErrorResponse(VolleyError error) {
					}
				});
		NetSportApp.getRequestQueue().add(request);
	}
}
