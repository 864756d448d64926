/*
 * Shows the summary of one training plan and lets the user collect or uncollect it. onCreate fixes
 * the user id and the plan id the same way as the schedule list. onCreateView binds the header
 * image, five text views and the collect icon, then calls initData. initData GETs the plan, and
 * handleScheduleTPResponse fills the views from the parsed MenuActionListData and sets ispro and
 * the icon from the response. A tap on the icon flips ispro and the icon locally, then POSTs
 * userCollectionTrainingPlan for the same user and plan.
 */
package com.ixnoria.netsports.browser.user.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.pcgroup.common.android.utils.Logs;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.netsports.R;
import com.example.netsports.browser.NetSportApp;
import com.example.netsports.browser.model.Account;
import com.example.netsports.browser.model.ActionListData;
import com.example.netsports.browser.model.MenuActionListData;
import com.example.netsports.browser.parser.MenuListParser;
import com.example.netsports.browser.utils.AccessTools;
import com.example.netsports.browser.utils.AccountUtils;
import com.example.netsports.browser.utils.VolleyErrorHelper;
import com.ixnoria.netsports.browser.user.TrainingProgramDataActivity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TP_SummaryFragment extends Fragment implements View.OnClickListener {
	private static final String TAG = TP_SummaryFragment.class
			.getSimpleName();
	private Account account;
	private int programId = -1;
	/**
	 * Stays -1 when no login account is found, and -1 is then sent in both requests.
	 */
	private int userid = -1;
	private ImageView topImage,attentionIV;
	private TextView typeTV,timeLongTV,positionTV,hardTV,contentTV;
	/**
	 * Starts false and takes the plan's "collection" (1 = collected) when the summary loads.
	 */
	private boolean ispro =false;
	private MenuActionListData mMenuData;
	private MenuListParser mMenuListParser;
	private ActionListData mActionListData;
	private List<ActionListData> mActionlistdata = new ArrayList<ActionListData>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 获取固定字符串传递过来的项目id所对应的其他数据
		mMenuListParser = new MenuListParser();
		account = AccountUtils.getLoginAccount(getActivity());
		if (account != null) {
			String id = account.getUserId();
			userid = Integer.parseInt(id);
			Logs.i(TAG, "userid = = = " + userid);
		}
		// Copied once from the static field of TrainingProgramDataActivity, which must already
		// hold the plan id when this fragment is created.
		programId = TrainingProgramDataActivity.programId;
		Logs.i(TAG, "programId = = =" + programId);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_tp_summary,
				container, false);
		attentionIV = (ImageView)rootView.findViewById(R.id.attention_image);
		attentionIV.setOnClickListener(this);
		topImage = (ImageView)rootView.findViewById(R.id.bg_summary);
		typeTV = (TextView)rootView.findViewById(R.id.act_type);
		timeLongTV = (TextView)rootView.findViewById(R.id.act_time);
		positionTV = (TextView)rootView.findViewById(R.id.act_position);
		hardTV = (TextView)rootView.findViewById(R.id.act_hard);
		contentTV = (TextView)rootView.findViewById(R.id.act_content);
		// initData runs only after all views are found, because its response handler writes to
		// them.
		initData();
		return rootView;
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.attention_image:
			// The icon and ispro change at once, before the server answers. A failed POST leaves
			// them in the new state until initData runs again from a new view.
			if(ispro ==false)
			{
				attentionIV.setImageResource(R.drawable.like_yes14);
				ispro =true;
			}
			else
			{
				attentionIV.setImageResource(R.drawable.like_no14);
				ispro =false;
			}
			loadAttention();
			break;
		}
		
	}
	public void loadAttention() {
		String SummaryUrl = AccessTools.getCommonIP()+ "/api/rest/training/userCollectionTrainingPlan";
		Logs.i(TAG, "NewbirdUrl = =" + SummaryUrl);
		Map<String, Object> params = new HashMap<String, Object>();
		// The POST body holds only userId and trainingPlanId, e.g.
		// {"userId":42,"trainingPlanId":7}. The new ispro value is not sent.
		params.put("userId", userid);
		params.put("trainingPlanId", programId);
		Gson json = new Gson();
		String jsonStr = json.toJson(params);
		JSONObject object = null;
		try {
			object = new JSONObject(jsonStr);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		JsonObjectRequest loadRequest = new JsonObjectRequest(
				Request.Method.POST, SummaryUrl, object,
				new Response.Listener<JSONObject>() {

					@Override
					public void onResponse(JSONObject response) {
						Logs.i(TAG, "关注取消训练计划--response = "
								+ response);

						try {
							String message = response.getString("message");
							Logs.i(TAG, "message = = = " + message);
						} catch (JSONException e) {
							e.printStackTrace();
						}

						// The message is only logged before the response is passed to
						// handleSummayResponse.
						handleSummayResponse(response);
					}
				}, errorListener);
		NetSportApp.getRequestQueue().add(loadRequest);

	}
	
	public void handleSummayResponse(JSONObject response) {

	}
	
	public void initData() {
		// Uses the same plan-detail endpoint as the schedule list, with the plan and user ids in
		// the path, e.g. plan 7 and user 42 give .../getByTrainingPlanById/7/42.
		String ScheduleUrl = AccessTools.getCommonIP()+ "/api/rest/training/getByTrainingPlanById/" + programId + "/"+ userid;
		Logs.i(TAG, "NewbirdUrl = =" + ScheduleUrl);
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("trainingPlanId", programId);
		params.put("userId", userid);
		Gson json = new Gson();
		String jsonStr = json.toJson(params);
		JSONObject object = null;
		try {
			object = new JSONObject(jsonStr);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		JsonObjectRequest ScheduleTPRequest = new JsonObjectRequest(
				Request.Method.GET, ScheduleUrl, object,
				new Response.Listener<JSONObject>() {

					@Override
					public void onResponse(JSONObject response) {
						Logs.i(TAG, "训练计划表详情--response = " + response);

						try {
							String message = response.getString("message");
							Logs.i(TAG, "message = = = " + message);
						} catch (JSONException e) {
							e.printStackTrace();
						}

						handleScheduleTPResponse(response);
					}
				}, errorListener);
		NetSportApp.getRequestQueue().add(ScheduleTPRequest);
	}
	
	public void handleScheduleTPResponse(JSONObject response) {
		mMenuData = mMenuListParser.MenuActionListDataObject(response);
		String time = mMenuData.getTrainingtime();
		String hard = mMenuData.getTrainingdifficultyName();
		String pos = mMenuData.getPosition();
		// The plan photo value is appended directly to the common server address to form the URL
		// that is loaded into the header image.
		String photo = AccessTools.getCommonIP()+mMenuData.getTrainingplanphoto();
		String content = mMenuData.getDescription();
		String type = mMenuData.getTypename();
		((NetSportApp) NetSportApp.getInstance()).getImageLoader().displayImage(photo, topImage);
		typeTV.setText(type);
		timeLongTV.setText(time);
		positionTV.setText(pos);
		hardTV.setText(hard);
		contentTV.setText(content);
		// A collection of 1 sets ispro and the filled icon. Any other value, or a missing key that
		// optInt reads as 0, gives the empty icon. Either way, this result overrides any tap made
		// before the load finished.
		ispro = response.optJSONObject("data").optInt("collection") == 1;
		attentionIV.setImageResource(ispro ? R.drawable.like_yes14 : R.drawable.like_no14);
	}

	public Response.ErrorListener errorListener = new Response.ErrorListener() {

		@Override
		public void onErrorResponse(VolleyError error) {
			// Errors from both requests end up here and are only logged, so neither the views nor
			// ispro change.
			String errorMessage = VolleyErrorHelper.getMessage(error,
					getActivity());
			Logs.i(TAG, errorMessage);
		}
	};

	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}


}
