/*
 * Lists every training program from the server and opens a program's detail screen when a row is
 * tapped. onCreate builds the views with findview, then initdata sends one GET to getTrainingAll
 * through the shared Volley queue. The response is parsed into mlist, the header shows its size,
 * and the adapter is given the new list. onItemClick reads the same mlist, so row positions match
 * list indexes once a response has replaced it. A failed request is only logged.
 */
package com.example.netsports.browser.module.practive;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
import com.example.netsports.browser.model.AllProgramEntity;
import com.example.netsports.browser.module.launcher.PersonActivity;
import com.example.netsports.browser.parser.AllProgramParser;
import com.example.netsports.browser.utils.AccessTools;
import com.example.netsports.browser.utils.VolleyErrorHelper;
import com.ixnoria.netsports.browser.user.TrainingProgramDataActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AllActivity extends BaseActivity implements AdapterView.OnItemClickListener, View.OnClickListener {
	private static final String TAG = AllActivity.class.getSimpleName();

	private AllProgramParser mTrainingProgramParser;
	private ListView mAllListview;
	private ImageView mBack;
	private ImageView app_login_person_iv;

	private AllProgramListAdapter mTrainingProgramAdapter;
	private AllProgramEntity mdata;

	private int userid = -1;
	/**
	 * Starts empty, so the list shows no rows before the response arrives; handleAllResponse
	 * replaces this list rather than adding to it.
	 */
	private List<AllProgramEntity> mlist = new ArrayList<>();
	private TextView allTVNum;
	private int num = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_all_layout);
		Logs.i(TAG, "onCreate-----");
		mTrainingProgramParser = new AllProgramParser();
		// findview must run first, because the response handler writes to allTVNum and to the
		// adapter that findview creates.
		findview();
		initdata();
	}

	public void findview() {
		mBack = (ImageView) findViewById(R.id.app_back);
		mBack.setOnClickListener(this);
		allTVNum = (TextView) findViewById(R.id.all_num_tv);
		mAllListview = (ListView) findViewById(R.id.training_listview_all);
		// The adapter starts with the empty initial list; later lists reach it only through
		// setData.
		mTrainingProgramAdapter = new AllProgramListAdapter(this, mlist);
		mAllListview.setAdapter(mTrainingProgramAdapter);
		mAllListview.setOnItemClickListener(this);
		app_login_person_iv = (ImageView) findViewById(R.id.app_login_person_iv);
		app_login_person_iv.setOnClickListener(this);
	}

	public void initdata() {
		String allUrl = AccessTools.getCommonIP() + "/api/rest/training/getTrainingAll";
		Logs.i(TAG, "memberUrl = =" + allUrl);
		JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, allUrl, null, new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				Logs.i(TAG, "收藏列表数据-response = " + response);
				handleAllResponse(response);
			}
		}, errorListener);

		NetSportApp.getRequestQueue().add(request);
	}

	public void handleAllResponse(JSONObject response) {
		// A new list object replaces the old one, which is why the adapter has to be handed it
		// explicitly below.
		mlist = mTrainingProgramParser.AllprogramParserList(response);
		Logs.i(TAG, "mlist.size = = =" + mlist.size());
		num = mlist.size();
		// For 12 parsed programs the header reads 全部 (12).
		String allNum = "全部 (" + num + ")";
		allTVNum.setText(allNum);
		mTrainingProgramAdapter.setData(mlist);
		// Needed after setData, which only swaps the adapter's list reference and does not redraw.
		mTrainingProgramAdapter.notifyDataSetChanged();
	}

	public Response.ErrorListener errorListener = new Response.ErrorListener() {
		@Override
		public void onErrorResponse(VolleyError error) {
			Logs.i(TAG, VolleyErrorHelper.getMessage(error, AllActivity.this));
		}
	};

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		Logs.i(TAG, "position = =" + position);
		// No header views are added to this ListView, so the click position indexes mlist
		// directly.
		int programID = mlist.get(position).getId();
		Logs.i(TAG, "programID = =" + programID);
		Intent intentTo = new Intent(AllActivity.this, TrainingProgramDataActivity.class);
		Bundle bundle = new Bundle();
		// The detail screen receives the program id under the key programID.
		bundle.putInt("programID", programID);
		intentTo.putExtras(bundle);
		customStartActivity(intentTo);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.app_login_person_iv:
			Intent intentToPersonal = new Intent(AllActivity.this, PersonActivity.class);
			startActivity(intentToPersonal);
			break;
		case R.id.app_back:
			onBackPressed();
			break;
		}
	}
}
