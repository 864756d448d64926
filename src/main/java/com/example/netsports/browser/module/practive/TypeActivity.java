/*
 * Lists every training type fetched from the server and opens the programs of the tapped type.
 * onCreate creates the parser, wires the views and an adapter over an empty list, then starts a
 * Volley GET on the app's shared queue. On success, handleTypeResponse parses the reply, replaces
 * mlist, updates the count header and hands the same list to the adapter. Tapping a row sends that
 * type's id and name to TypeListActivity. Request errors are only logged, and the list keeps
 * whatever it showed before.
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
import com.example.netsports.browser.model.TypeProgramEntity;
import com.example.netsports.browser.module.launcher.PersonActivity;
import com.example.netsports.browser.parser.TypeProgramParser;
import com.example.netsports.browser.utils.AccessTools;
import com.example.netsports.browser.utils.VolleyErrorHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 训练式展示所有类型
 *
 */
public class TypeActivity extends BaseActivity implements View.OnClickListener,AdapterView.OnItemClickListener {
	private static final String TAG = TypeActivity.class.getSimpleName();
	private ImageView mBack;
	private ImageView app_login_person_iv;
	private TextView typeNum;
	private ListView  typeListview;
	private TypeProgramListAdapter mTypeProgramListAdapter;
	private TypeProgramEntity mdata;
	private int userid = -1;
	private TypeProgramParser mTypeProgramParser;
	/**
	 * Starts as the same empty list the adapter receives in findview. handleTypeResponse replaces
	 * it and gives the new list to the adapter, so onItemClick and the rows read one list.
	 */
	private List<TypeProgramEntity> mlist = new ArrayList<TypeProgramEntity>();
	private int num = -1;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_type_layout);
		mTypeProgramParser = new TypeProgramParser();
		findview();
		initdata();
	}
	
	/**
	 * Must run before initdata, because the response handler writes to typeNum and to the adapter
	 * created here.
	 */
	public void findview(){
		app_login_person_iv = (ImageView)findViewById(R.id.app_login_person_iv);
		app_login_person_iv.setOnClickListener(this);
		
		mBack = (ImageView)findViewById(R.id.app_back);
		mBack.setOnClickListener(this);
		
		typeNum = (TextView)findViewById(R.id.type_num_tv);
		
		typeListview = (ListView)findViewById(R.id.training_listview_type);
		mTypeProgramListAdapter = new TypeProgramListAdapter(this,mlist);
		typeListview.setAdapter(mTypeProgramListAdapter);
		typeListview.setOnItemClickListener(this);
	}
	
	public void initdata() {
		// A GET with no body. The server base from AccessTools is prefixed to a fixed path.
		String typeUrl = AccessTools.getCommonIP() + "/api/rest/training/getTrainingType";
		Logs.i(TAG,"memberUrl = ="+typeUrl);
		JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, typeUrl,null,
				new Response.Listener<JSONObject>() {

					@Override
					public void onResponse(JSONObject response) {
						Logs.i(TAG, "计划类型列表数据-response = " + response);
						handleTypeResponse(response);
					}

				}, errorListener);
		NetSportApp.getRequestQueue().add(request);
	}

	
	public void handleTypeResponse(JSONObject response) {
		// The parsed list replaces mlist outright instead of being merged, so a repeated load
		// shows only the latest reply.
		mlist = mTypeProgramParser.TypeprogramParserList(response);
		Logs.i(TAG,"mlist.size = = = ="+mlist.size());
		num = mlist.size();
		// Example: five parsed types give the header text 所有类型  (5).
		String typenum ="所有类型  ("+num+")";
		typeNum.setText(typenum);
		mTypeProgramListAdapter.setData(mlist);	
		mTypeProgramListAdapter.notifyDataSetChanged();
	}
	/**
	 * Assigned during construction, before onCreate runs, so it is ready when initdata passes it
	 * to the request.
	 */
	public Response.ErrorListener errorListener = new Response.ErrorListener() {
		@Override
		public void onErrorResponse(VolleyError error) {
			Logs.i(TAG, VolleyErrorHelper.getMessage(error, TypeActivity.this));
		};
	};

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.app_login_person_iv:
			Intent intentToPersonal = new Intent(this, PersonActivity.class);
			startActivity(intentToPersonal);
			break;
		case R.id.app_back:
			onBackPressed();
			break;
		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		Logs.i(TAG, "position = =" + position);
		// The position indexes mlist directly. This matches the rows because the adapter holds
		// this same list object.
		int trainingTypeId = mlist.get(position).getId();
		String typeName = mlist.get(position).getTypename();
		Logs.i(TAG, "programID = =" + trainingTypeId);
		Intent intentTo = new Intent(this,TypeListActivity.class);
		Bundle bundle = new Bundle();
		// These keys must match the ones TypeListActivity reads from its extras in onCreate.
		bundle.putInt("trainingTypeId", trainingTypeId);
		bundle.putString("typeName", typeName);
		intentTo.putExtras(bundle);
		customStartActivity(intentTo);
	}

}
