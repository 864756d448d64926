/*
 * Lists the user's booked coach appointments and reloads them on every resume. GetScheduledCourse
 * queues a GET request for the user id. On a 200 code it turns each "data" item, with its nested
 * "venue" and "user" objects, into a CoachEntity. It then sets a new CoachAdapter and toggles the
 * empty-state layout.
 */
package com.ixnoria.netsports.browser.user;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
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
import com.ixnoria.netsports.browser.user.adapter.CoachAdapter;
import com.ixnoria.netsports.browser.user.entity.CoachEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ScheduledCourseActivity extends BaseActivity {

	private static final String TAG = ScheduledCourseActivity.class.getSimpleName();
	private ImageView mBack;
	private Context context;
	private List<CoachEntity> coachList = new ArrayList<CoachEntity>();
	private ListView CoachListview;
	private Account account;
	private LinearLayout ll_scheduled_null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_scheduled_course);
		initViews();
		click();
	}

	@Override
	protected void onResume() {
		// An empty user id sends no request; a non-numeric one makes parseInt throw.
		account = AccountUtils.getLoginAccount(this);
		if (!account.getUserId().isEmpty()) {
			int useriD = Integer.parseInt(account.getUserId());
			GetScheduledCourse(useriD);
			Logs.i(TAG, "useriD = =" + useriD);
		} else {
			Logs.i(TAG, "account =============== null");
		}
		super.onResume();
	}

	private void initViews() {
		context = this;
		mBack = (ImageView) findViewById(R.id.app_back);
		CoachListview = (ListView) findViewById(R.id.coach_listview);
		ll_scheduled_null = (LinearLayout) findViewById(R.id.ll_scheduled_null);
	}

	private void click() {
		mBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});

	}

	private void GetScheduledCourse(int userid) {
		// For user 42 the URL ends in "/getMyAppointmentsTeaching/42".
		String url = new StringBuilder(String.valueOf(AccessTools.getCommonIP()))
				.append("/api/rest/personData/getMyAppointmentsTeaching/")
				.append(userid).toString();
		JsonObjectRequest request = new JsonObjectRequest(Method.GET, url,
				null, new Response.Listener<JSONObject>() {

					@Override
					public void onResponse(JSONObject response) {
						try {
							Logs.i(TAG, "我的预定课程:" + response);
							// A missing "code" throws and is caught below. Codes other than 200
							// leave the screen unchanged.
							int code = response.getInt("code");
							if (code == 200) {
								JSONArray data = response.getJSONArray("data");
								// Each answer fills a new list, so the attached adapter keeps its rows
								// until the new adapter replaces it.
								coachList = new ArrayList<CoachEntity>();
								for (int i = 0; i < data.length(); i++) {
									JSONObject json = data.getJSONObject(i);
									CoachEntity coachEntity = new CoachEntity();
									// Unlike the order and volume screens, no field is checked
									// with isNull. One missing key or nested object in any item
									// throws, which drops the whole response, so the old rows
									// stay.
									coachEntity.setState(json.getInt("state"));
									coachEntity.setCoachImage(json.getString("coachfaceAddress"));
									coachEntity.setAboutTime(json.getLong("sameday"));
									JSONObject venuejson = json
											.getJSONObject("venue");
									JSONObject userjson = json
											.getJSONObject("user");
									// Address and district are joined with no separator, so "12
									// Main Rd" and "East" give "12 Main RdEast".
									coachEntity
											.setVenueddress(venuejson
													.getString("address")
													+ venuejson.getString("addressDistrictSelect"));
									coachEntity.setVenueName(venuejson.getString("venuename"));
									coachEntity.setCoachName(userjson.getString("userNicename"));
									coachList.add(coachEntity);
								}
								// The adapter is local and is not kept in a field; each response
								// replaces it.
								CoachAdapter coachAdapter = new CoachAdapter(context, coachList);
								CoachListview.setAdapter(coachAdapter);

								if (coachList.size() == 0) {
									CoachListview.setVisibility(View.GONE);
									ll_scheduled_null.setVisibility(View.VISIBLE);
								} else if(coachList.size() > 0) {
									CoachListview.setVisibility(View.VISIBLE);
									ll_scheduled_null.setVisibility(View.GONE);
								}
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}, new Response.ErrorListener() {

					// Errors are ignored, leaving the screen as it was.
					@Override
					public void onErrorResponse(VolleyError error) {
					}
				});
		NetSportApp.getRequestQueue().add(request);
	}
}
