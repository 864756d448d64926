/*
 * Shows the results of a private coach search. It follows the same flow as the venue screen:
 * onCreate reads the search type, text and coordinates from the intent extras, findview attaches
 * an empty SearchMainCoachAdapter, and initdata sends a GET request. This request carries the
 * encoded text and coordinates in its path and also as a JSON body built with Gson. The reply goes
 * through SearchCoachCheckParser into the adapter, which redraws the list. Errors are only logged.
 * The top-bar icons open PersonActivity or go back.
 */
package com.example.netsports.browser.module.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import cn.com.pcgroup.common.android.utils.Logs;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.netsports.R;
import com.example.netsports.browser.BaseActivity;
import com.example.netsports.browser.NetSportApp;
import com.example.netsports.browser.model.SearchCoachCheck;
import com.example.netsports.browser.module.launcher.PersonActivity;
import com.example.netsports.browser.parser.SearchCoachCheckParser;
import com.example.netsports.browser.utils.AccessTools;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @desc  查一查私教查询
 *
 */
public class SearchMainCoachActivity extends BaseActivity implements View.OnClickListener{

	private static final String TAG = SearchMainCoachActivity.class.getSimpleName();
	
	private ImageView personIV;
	private ImageView BackIV;
	
	private ListView mainListview;
	private SearchMainCoachAdapter mCoachAdapter;
	
	// 搜索类型
	private int SearchType = -1;  
	// 查一查查询的内容
	private String searchContent = "";
	// 纬度
	private float mLatitude;
	// 经度
	private float mLongitude;
	
	//Search私教查询列表
	private List<SearchCoachCheck> coachSearchList = new ArrayList<SearchCoachCheck>();
	// Search私教解析
	private SearchCoachCheckParser mSearchCoachCheckParser;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_main_coach_layout);
		
		mSearchCoachCheckParser = new SearchCoachCheckParser();
		//根据传进的bundle,取出我们想要的内容
		Intent intentMain = getIntent();
		// The intent must carry extras. A missing EditContent leaves searchContent null before it
		// is encoded below, while a missing lat or long reads as 0.0.
		Bundle b = intentMain.getExtras();
		SearchType = b.getInt("searchType");
		searchContent = b.getString("EditContent");
		mLatitude = b.getFloat("lat");
		mLongitude = b.getFloat("long");
		
		Logs.i(TAG, "SearchType = = ="+SearchType);
		Logs.i(TAG, "searchContent =  = = ="+searchContent);
		Logs.i(TAG, "mLatitude = ="+mLatitude);
		Logs.i(TAG, "mLongitude = = = ="+mLongitude);
		
		// Creates mCoachAdapter, which SearchhandleCocahResponse needs when the reply arrives, so
		// this call must come first.
		findview();
		
		try {
			// Encodes the search text as a single path segment, turning "a b" into "a%20b" (a path
			// keeps "+" as it is). UTF-8 is always available, so the catch should stay unused.
			initdata(URLEncoder.encode(searchContent.toString(),"utf-8").replace("+", "%20"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}

	public void findview(){
		personIV = (ImageView)findViewById(R.id.app_login_person_iv);
		personIV.setOnClickListener(this);
		
		BackIV = (ImageView)findViewById(R.id.app_login_back_iv);
		BackIV.setVisibility(View.VISIBLE);
		BackIV.setOnClickListener(this);
		
		mainListview = (ListView)findViewById(R.id.app_search_main_coach_lv);
		mCoachAdapter = new SearchMainCoachAdapter(this, coachSearchList);
		mainListview.setAdapter(mCoachAdapter);
	}
	
	/**
	 * searchcontent arrives already URL-encoded. For the text "yoga" at 31.2, 121.5 the path ends
	 * in /checkCoachData/yoga/31.2/121.5.
	 */
	public void initdata(String searchcontent){
		
		String Cocahurl = AccessTools.getCommonIP()
				+"/api/rest/check/checkCoachData/"
				+searchcontent+"/"
				+mLatitude+"/"
				+mLongitude;
		Logs.i(TAG, "Venueurl = "+Cocahurl);
		
		// 设置参数(Constant与键值对)
		Map<String, Object> params = new HashMap<String, Object>();
		// key-value 必须是json对象
		params.put("checkData", searchcontent);
		// The body repeats the path values. checkData holds the encoded text, for example "a%20b",
		// and not the raw input.
		params.put("lng", mLongitude);
		params.put("lat", mLatitude);
		// Gson writes the map as a JSON string such as
		// {"checkData":"a%20b","lng":121.5,"lat":31.2}, with the floats as JSON numbers. A HashMap
		// gives no fixed key order.
		Gson json = new Gson();
		String jsonStr = json.toJson(params);
		JSONObject object = null;
		try {
			// Re-parsing is needed because JsonObjectRequest takes an org.json JSONObject. If
			// parsing throws, object stays null and the request is built with no body.
			object = new JSONObject(jsonStr);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Uses a GET request with the JSON object as its body, while the same search terms are
		// also in the URL path.
		JsonObjectRequest SearchCocahrequst = new JsonObjectRequest(Request.Method.GET, Cocahurl,
		object, new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				Logs.i(TAG, "查一查找私教--response = "+response);
				SearchhandleCocahResponse(response);
			}
		}, errorListener);
		// The request is queued on the app-wide Volley queue, and replies are delivered on the
		// main thread.
		NetSportApp.getRequestQueue().add(SearchCocahrequst);
	}
	
    /**
     * 私教查找返回的json回调处理
     * 
     * @param response
     */
    public void SearchhandleCocahResponse(JSONObject response){
    	// The parser's list replaces the field, and the adapter is then given that same list
    	// reference.
    	coachSearchList = mSearchCoachCheckParser.parserSearchCoachCheckList(response);
    	
    	Logs.i(TAG, "coachSearchList.size = ="+coachSearchList.size());
    	
    	// setData alone does not redraw the list. notifyDataSetChanged must follow it.
    	mCoachAdapter.setData(coachSearchList);
    	mCoachAdapter.notifyDataSetChanged();
    }
    
	
	/**
	 * Only logs the error, so a failed search leaves the list empty or unchanged.
	 */
	public Response.ErrorListener errorListener = new Response.ErrorListener() {
		@Override
		public void onErrorResponse(VolleyError error) {
			Logs.i("aaww", "" + error);
		}
	};
	@Override
	public void onClick(View v) {
		// Handles the two top-bar icons from findview. The default case ignores any other view.
		switch (v.getId()) {
		case R.id.app_login_person_iv:
			
			Intent intentToPersonal = new Intent(SearchMainCoachActivity.this, PersonActivity.class);
			startActivity(intentToPersonal);
			break;
		case R.id.app_login_back_iv:
			onBackPressed();
			break;

		default:
			break;
		}
	}

}
