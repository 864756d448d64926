/*
 * Shows the action groups of one training plan as a list and opens a group's first action when
 * tapped. onCreate fixes the user id from the login account and the plan id from
 * TrainingProgramDataActivity.programId. onCreateView binds MenulistAdapter to an empty list and
 * then starts a GET for the plan. When the response arrives, MenuListParser turns it into a
 * MenuActionListData, whose training-action groups replace the adapter's data. onItemClick reads
 * from the same list the adapter was given, so list positions match adapter rows.
 */
package com.ixnoria.netsports.browser.user.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.com.pcgroup.common.android.utils.Logs;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.netsports.R;
import com.example.netsports.browser.NetSportApp;
import com.example.netsports.browser.model.Account;
import com.example.netsports.browser.model.ActionItem;
import com.example.netsports.browser.model.ActionListData;
import com.example.netsports.browser.model.MenuActionListData;
import com.example.netsports.browser.module.practive.ActionGridPhotoActivity;
import com.example.netsports.browser.module.practive.MenulistAdapter;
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

public class TP_ScheduleFragment extends Fragment implements
		AdapterView.OnItemClickListener {
	private static final String TAG = TP_ScheduleFragment.class
			.getSimpleName();
	private LayoutInflater inflater;
	private Account account;
	private int programId = -1;
	/**
	 * Stays -1 when no login account is found, and that value then goes into the request path.
	 */
	private int userid = -1;
	private ListView mainListview;

	private MenulistAdapter mMenulistAdapter;
	private MenuActionListData mMenuData;
	private MenuListParser mMenuListParser;
	private ActionListData mActionListData;
	private List<ActionListData> mActionlistdata = new ArrayList<ActionListData>();
	private List<ActionItem> itemdata = new ArrayList<ActionItem>();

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
		// The plan id is copied once from a static field of TrainingProgramDataActivity, so that
		// field must be set before this fragment is created. Later changes to it do not reach this
		// instance.
		programId = TrainingProgramDataActivity.programId;
		Logs.i(TAG, "programId = = =" + programId);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_tp_chedule,
				container, false);
		getLayoutInflater(null);
		findview(rootView);
		initData();
		return rootView;
	}

	public void findview(View mRview) {
		mainListview = (ListView) mRview.findViewById(R.id.plan_listview_lv);
		// The adapter is attached with the still-empty list before initData sends the request,
		// because the response handler only swaps data into this adapter.
		mMenulistAdapter = new MenulistAdapter(getActivity(), mActionlistdata);
		mainListview.setAdapter(mMenulistAdapter);
		mainListview.setOnItemClickListener(this);
	}

	public void initData() {
		// The plan id and the user id go into the path, e.g. plan 7 and user 42 give
		// .../getByTrainingPlanById/7/42. They are also put into a JSON object built from a map
		// through Gson.
		String ScheduleUrl = AccessTools.getCommonIP()
				+ "/api/rest/training/getByTrainingPlanById/" + programId + "/"
				+ userid;
		Logs.i(TAG, "NewbirdUrl = =" + ScheduleUrl);
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("trainingPlanId", programId);
		params.put("userId", userid);
		Gson json = new Gson();
		String jsonStr = json.toJson(params);
		JSONObject object = null;
		// If the conversion fails, the object stays null and the request is sent without a JSON
		// object.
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
						// The message is only logged, and the response is handed on even when
						// reading the message fails.
						handleScheduleResponse(response);
					}
				}, errorListener);
		NetSportApp.getRequestQueue().add(ScheduleTPRequest);
	}

	public void handleScheduleResponse(JSONObject response) {
		mMenuData = mMenuListParser.MenuActionListDataObject(response);

		// The field is replaced with the parser's list, and the same reference is given to the
		// adapter. This keeps the positions in onItemClick aligned with the rows shown.
		mActionlistdata = mMenuData.getTrainingActionSort();
		Logs.i(TAG, "mActionlistdata.size =  ==" + mActionlistdata.size());

		mMenulistAdapter.setData(mActionlistdata);
		mMenulistAdapter.notifyDataSetChanged();

	}

	public Response.ErrorListener errorListener = new Response.ErrorListener() {

		@Override
		public void onErrorResponse(VolleyError error) {
			// Failures are turned into a message by VolleyErrorHelper and only logged, so the list
			// keeps its current rows.
			String errorMessage = VolleyErrorHelper.getMessage(error,
					getActivity());
			Logs.i(TAG, errorMessage);
		}
	};

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Logs.i(TAG, "fragment ---- OnitemCLICK = = ");
		// Only the first action of the tapped group is passed on, as the "item" extra of the
		// intent.
		ActionItem item = mActionlistdata.get(position).getTrainingAction().get(0);
		Intent intentTP = new Intent(getActivity(),ActionGridPhotoActivity.class);
		intentTP.putExtra("item", item);
		startActivity(intentTP);
	}

}
