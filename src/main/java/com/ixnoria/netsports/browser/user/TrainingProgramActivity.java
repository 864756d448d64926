/*
 * Shows the training programs a user has collected, with their count in the header. The user id
 * comes from the starting intent's "userId" extra, not from the login account. initData requests
 * the list on create and again on every restart. handleTrainResponse hands the parsed list to the
 * shared adapter. Tapping a row opens TrainingProgramDataActivity with that program's id, and the
 * header's back and person icons are handled in onClick.
 */
package com.ixnoria.netsports.browser.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.com.pcgroup.common.android.utils.Logs;

import com.android.volley.Request.Method;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.netsports.R;
import com.example.netsports.browser.BaseActivity;
import com.example.netsports.browser.NetSportApp;
import com.example.netsports.browser.module.launcher.PersonActivity;
import com.example.netsports.browser.module.practive.TrainingProgramListAdapter;
import com.example.netsports.browser.parser.TrainingProgramParser;
import com.example.netsports.browser.utils.AccessTools;
import com.example.netsports.browser.utils.VolleyErrorHelper;
import com.ixnoria.netsports.browser.user.entity.TrainingProgramEntity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TrainingProgramActivity extends BaseActivity implements AdapterView.OnItemClickListener,
		View.OnClickListener {

	private static final String TAG = TrainingProgramActivity.class.getSimpleName();
	private ListView mMtrainingListview;
	private ProgressBar loadBar;
	private TrainingProgramEntity mdata;
	private TrainingProgramParser mTrainingProgramParser;
	private List<TrainingProgramEntity> mlist = new ArrayList<TrainingProgramEntity>();
	/**
	 * Stays -1 until onCreate reads the intent extra; num is set only when a response holds at
	 * least one program.
	 */
	private int userid = -1;
	private int num = -1;
	private TrainingProgramListAdapter mTrainingProgramAdapter;
	private TextView trainingTV;
	private ImageView mBack;
	private ImageView personIV;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_training_program);
		mTrainingProgramParser = new TrainingProgramParser();
				
		Intent intent = getIntent();
		// getExtras() is null if the activity was started without extras, and a missing "userId"
		// key reads as 0.
		userid = intent.getExtras().getInt("userId");
		Logs.i(TAG, "userid = = = "+ userid);
		// initData runs before initViews, so loadBar is still null and the bar is not shown on
		// this first call. Volley delivers the response later on the main thread, after initViews
		// has created the adapter that handleTrainResponse needs.
		initData();
		initViews();
	}

	public void initData() {
		if(loadBar != null && loadBar.getVisibility() != View.VISIBLE){
			loadBar.setVisibility(View.VISIBLE);
		}
		String collectionUrl = new StringBuilder(String.valueOf(AccessTools.getCommonIP()))
				.append("/api/rest/training/getUserCollectionTraining/").append(userid).toString();
		Logs.i(TAG, "memberUrl = ="+collectionUrl);
		
		// The single-entry map {"userId": id} is serialised by Gson and then parsed back into a
		// JSONObject. If that parse fails, the object stays null and the request carries no body.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("userId", userid);
		Gson json = new Gson();
		String jsonStr = json.toJson(params);
		JSONObject object = null;
		try {
			object = new JSONObject(jsonStr);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		JsonObjectRequest request = new JsonObjectRequest(Method.GET, collectionUrl,
				object,
				new Response.Listener<JSONObject>() {

					@Override
					public void onResponse(JSONObject response) {
						Logs.i(TAG, "收藏列表数据-response = "+response);
						handleTrainResponse(response);
					}
				}, errorListener);
		NetSportApp.getRequestQueue().add(request);
	}

	/**
	 * Only logs the readable message from VolleyErrorHelper; the list and header are left as they
	 * were.
	 */
	public Response.ErrorListener errorListener = new Response.ErrorListener() {
		@Override
		public void onErrorResponse(VolleyError error) {
			Logs.i(TAG, VolleyErrorHelper.getMessage(error, TrainingProgramActivity.this));
		}

	};

	public void handleTrainResponse(JSONObject response) {
		// Hides the progress bar only if one exists and is showing.
		if(loadBar != null && loadBar.getVisibility() == View.VISIBLE){
			loadBar.setVisibility(View.GONE);
		}
		mlist = mTrainingProgramParser.TrainingProgramParserList(response);
		Logs.i(TAG, "mlist.size = = ="+mlist.size());
		// The header text changes only for a non-empty result; 3 programs give "所有收藏 (3)".
		if(mlist.size()>0){
			num = mlist.size();
			String TraNum = "所有收藏 ("+num+")";
			trainingTV.setText(TraNum);
		}
		// mlist and the adapter now share the new list. onItemClick indexes mlist by position, so
		// the two must hold the same list.
		mTrainingProgramAdapter.setData(mlist);
		mTrainingProgramAdapter.notifyDataSetChanged();
	}
	private void initViews() {
		personIV = (ImageView)findViewById(R.id.app_login_person_iv);
		personIV.setOnClickListener(this);
		mBack = (ImageView)findViewById(R.id.app_login_back_iv);
		mBack.setVisibility(View.VISIBLE);
		mBack.setOnClickListener(this);
		trainingTV = (TextView)findViewById(R.id.training_tv_pro);
		loadBar = (ProgressBar) findViewById(R.id.progressBar1);
		mMtrainingListview = (ListView) findViewById(R.id.training_listview);
		mTrainingProgramAdapter = new TrainingProgramListAdapter(this,mlist);
		mMtrainingListview.setAdapter(mTrainingProgramAdapter);
		mMtrainingListview.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position,
			long id) {
		// position indexes mlist, whose order matches the adapter's rows.
		int programID = mlist.get(position).getId();
		Logs.i(TAG, "programID = =" +programID);
		Intent intentTo = new Intent(this,TrainingProgramDataActivity.class);
		Bundle bundle = new Bundle();
		bundle.putInt("programID", programID);
		intentTo.putExtras(bundle);
	    customStartActivity(intentTo);
	}
	@Override
	protected void onRestart() {
		super.onRestart();
		initData();
		
	}
	@Override
	public void onClick(View v) {
		// Dispatches on the header icon ids; any other view id is ignored.
		switch (v.getId()) {
		case R.id.app_login_back_iv:
			onBackPressed();
			break;
		case R.id.app_login_person_iv:
			Intent intentToPersonal = new Intent(this, PersonActivity.class);
			startActivity(intentToPersonal);
			break;
		default:
			break;
		}
	}
}
