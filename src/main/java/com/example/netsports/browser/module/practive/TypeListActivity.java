/*
 * Shows the training programs of one type chosen on the type list, then opens the detail screen of
 * a tapped program. onCreate reads the type id and name from the intent extras, sets up the views
 * with an adapter over an empty list, and starts a Volley GET for that type. The header first
 * shows a zero count. handleTypeListResponse then replaces mlist with the parsed programs, shows
 * their count and passes the same list to the adapter. A row tap forwards that program's id.
 * Failures are only logged.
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
import com.example.netsports.browser.model.TypeListProgramEntity;
import com.example.netsports.browser.module.launcher.PersonActivity;
import com.example.netsports.browser.parser.TypeListProgramParser;
import com.example.netsports.browser.utils.AccessTools;
import com.example.netsports.browser.utils.VolleyErrorHelper;
import com.ixnoria.netsports.browser.user.TrainingProgramDataActivity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TypeListActivity extends BaseActivity implements View.OnClickListener,AdapterView.OnItemClickListener {
	private static final String TAG = TypeListActivity.class.getSimpleName();
	private ImageView mBack;
	private ImageView app_login_person_iv;
	private TextView typeTV;
	private ListView  mTypeListview;
	private TypeListProgramListAdapter mTrainingProgramAdapter;
	private TypeListProgramEntity mdata;
	private int userid = -1;
	private TypeListProgramParser mTrainingProgramParser;
	private List<TypeListProgramEntity> mlist = new ArrayList<TypeListProgramEntity>();
	private int num = -1;
	/**
	 * Defaults to -1, but onCreate overwrites it from the extras. Bundle.getInt yields 0 if the
	 * key is absent.
	 */
	private int trainingTypeId = -1;
	private String typename = "";
	private TextView TypelistTVNum;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_type_list_layout);
		mTrainingProgramParser = new TypeListProgramParser();
		Intent intenta = this.getIntent();
		// getExtras returns null when the intent carries no extras, so this screen must be started
		// with both trainingTypeId and typeName. A missing typeName leaves typename null, and the
		// equals check in findview then throws.
		Bundle b = intenta.getExtras();
		trainingTypeId = b.getInt("trainingTypeId");
		Logs.i(TAG,"trainingTypeId = = = "+trainingTypeId);
		typename = b.getString("typeName");
		findview();
		initdata();
	}
	
	public void findview(){
		mBack = (ImageView)findViewById(R.id.app_back);
		mBack.setOnClickListener(this);
		
		typeTV = (TextView)findViewById(R.id.type_name_tv_t);
		// An empty name leaves the layout's own title text in place.
		if(!typename.equals("")){
			typeTV.setText(typename);
		}
		
		TypelistTVNum = (TextView)findViewById(R.id.type_list_num_tv);
		// A placeholder shown until the response arrives: for a type named Run it reads Run (0).
		String num = typename +" (0)";
		TypelistTVNum.setText(num);
		
		mTypeListview = (ListView)findViewById(R.id.training_listview_type_list);
		mTrainingProgramAdapter = new TypeListProgramListAdapter(this,mlist);
		mTypeListview.setAdapter(mTrainingProgramAdapter);
		mTypeListview.setOnItemClickListener(this);
		
		app_login_person_iv = (ImageView)findViewById(R.id.app_login_person_iv);
		app_login_person_iv.setOnClickListener(this);
	}
	
	public void initdata() {
		
		// The type id goes into the path, so id 7 gives .../getTrainingByTypeId/7.
		String typeListUrl = AccessTools.getCommonIP() + "/api/rest/training/getTrainingByTypeId/"+trainingTypeId;
		Logs.i(TAG,"memberUrl = ="+typeListUrl);
		// Gson also turns the same id into {"trainingTypeId":7}, which is reparsed as the
		// JSONObject passed as the request's body argument. If that parse throws, object stays
		// null and the request is still sent.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("trainingTypeId", trainingTypeId);
		Gson json = new Gson();
		String jsonStr = json.toJson(params);
		JSONObject object = null;
		try {
			object = new JSONObject(jsonStr);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, typeListUrl,object,
				new Response.Listener<JSONObject>() {

					@Override
					public void onResponse(JSONObject response) {
						Logs.i(TAG, "类型列表数据-response = " + response);
						handleTypeListResponse(response);
					}

				}, errorListener);
		NetSportApp.getRequestQueue().add(request);
	}

	
	public void handleTypeListResponse(JSONObject response) {
		// The parsed list replaces mlist and is then handed to the adapter, so onItemClick and the
		// rows agree on positions.
		mlist = mTrainingProgramParser.TypeListprogramParserList(response);
		Logs.i(TAG,"mlist.size = = ="+mlist.size());
		num = mlist.size();
		// Example: type Run with 3 programs shows Run(3), with no space, unlike the placeholder.
		String typenum = typename +"("+num+")";
		TypelistTVNum.setText(typenum);
		mTrainingProgramAdapter.setData(mlist);	
		mTrainingProgramAdapter.notifyDataSetChanged();
	}
	/**
	 * Created during construction, so it exists when initdata uses it. An error leaves the list
	 * and the header unchanged.
	 */
	public Response.ErrorListener errorListener = new Response.ErrorListener() {
		@Override
		public void onErrorResponse(VolleyError error) {
			Logs.i(TAG, VolleyErrorHelper.getMessage(error, TypeListActivity.this));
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
		// Only the program id is passed on, under the key programID, to
		// TrainingProgramDataActivity.
		int programID = mlist.get(position).getId();
		Logs.i(TAG, "programID = =" + programID);
		Intent intentTo = new Intent(this,TrainingProgramDataActivity.class);
		Bundle bundle = new Bundle();
		bundle.putInt("programID", programID);
		intentTo.putExtras(bundle);
		customStartActivity(intentTo);
	}

}
