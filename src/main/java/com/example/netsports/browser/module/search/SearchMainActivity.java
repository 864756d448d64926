/*
 * Shows the venue search results. onCreate reads the search type, the search text and the
 * coordinates from the launching intent's extras. It then builds the list with an empty adapter
 * and sends one Volley GET request whose path carries the encoded text and the coordinates. The
 * JSON reply is parsed into SearchVenueCheck items and handed to the adapter, which redraws the
 * list. Errors are only logged. The person icon in the top bar opens PersonActivity, and the back
 * icon acts as the system back key.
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
import com.example.netsports.browser.model.SearchVenueCheck;
import com.example.netsports.browser.module.launcher.PersonActivity;
import com.example.netsports.browser.parser.SearchVenueCheckParser;
import com.example.netsports.browser.utils.AccessTools;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * @desc 查一查主页
 *
 */
public class SearchMainActivity extends BaseActivity implements View.OnClickListener{

	private static final String TAG = SearchMainActivity.class .getSimpleName();
	
	private ImageView personIV;
	private ImageView BackIV;
	
	private ListView mainListview;
	/**
	 * Built in findview around venueSearchList. SearchhandlevenueResponse swaps in new data after
	 * each reply.
	 */
	private SearchMainVenueAdapter mVenueAdapter;
	
	
	// 搜索类型
	private int SearchType = -1;  
	// 查一查查询的内容
	private String searchContent = "";
	
	// Search场馆查询解析
	private SearchVenueCheckParser mSearchVenueCheckParser;
	// Search场馆查询列表
	private List<SearchVenueCheck> venueSearchList = new ArrayList<SearchVenueCheck>();
	// 纬度
	private float mLatitude;
	// 经度
	private float mLongitude;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_main_layout);
		
		mSearchVenueCheckParser = new SearchVenueCheckParser();
		
		//根据传进的bundle,取出我们想要的内容
		Intent intentMain = getIntent();
		// getExtras() returns null when the intent carries no extras, so the launcher must always
		// supply them. getInt and getFloat fall back to 0 for a missing key, which gives
		// coordinates 0.0 and 0.0. getString falls back to null, so EditContent is required before
		// the encoding below.
		Bundle b = intentMain.getExtras();
		SearchType = b.getInt("searchType");
		searchContent = b.getString("EditContent");
		mLatitude = b.getFloat("lat");
		mLongitude = b.getFloat("long");
		
		Logs.i(TAG, "SearchType = = ="+SearchType);
		Logs.i(TAG, "searchContent =  = = ="+searchContent);
		Logs.i(TAG, "mLatitude = ="+mLatitude);
		Logs.i(TAG, "mLongitude = = = ="+mLongitude);
		
		// Must run before initdata so that mVenueAdapter exists when the reply reaches
		// SearchhandlevenueResponse.
		findview();
		try {
			// Encoding keeps the search text to one URL path segment. Spaces become "%20" (a path
			// keeps "+" as it is) and "/" becomes "%2F", so "a b/c" is sent as "a%20b%2Fc". UTF-8 is
			// always supported, so the catch is not expected to run.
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
		
		mainListview = (ListView)findViewById(R.id.app_search_main_lv);
		mVenueAdapter = new SearchMainVenueAdapter(this, venueSearchList);
		mainListview.setAdapter(mVenueAdapter);
		
	}
	
	/**
	 * Expects text that onCreate has already URL-encoded. The floats are appended through
	 * Float.toString, so the text "gym" at 31.2, 121.5 becomes the common IP followed by
	 * /api/rest/check/checkVenueData/gym/31.2/121.5.
	 */
	public void initdata(String searchcontent){

		String Venueurl = AccessTools.getCommonIP()
				+"/api/rest/check/checkVenueData/"
				+searchcontent+"/"
				+mLatitude+"/"
				+mLongitude;
		Logs.i(TAG, "Venueurl = "+Venueurl);
		JsonObjectRequest SearchVenuerequst = new JsonObjectRequest(Request.Method.GET, Venueurl,
				null, new Response.Listener<JSONObject>() {

					@Override
					public void onResponse(JSONObject response) {
						Logs.i(TAG, "======================== "+response);
						SearchhandlevenueResponse(response);
					}

				}, errorListener);
		// The shared queue runs the request off the main thread. Volley delivers onResponse or
		// errorListener back on the main thread, so the adapter can be changed there.
		NetSportApp.getRequestQueue().add(SearchVenuerequst);
	}
	
	/**
     * 场馆查找返回的json回调处理
     * 
     * @param response
     */
    public void SearchhandlevenueResponse(JSONObject response){
    	// The parser's list replaces the field outright. The adapter is then pointed at this new
    	// list instead of changing the list it was built with.
    	venueSearchList = mSearchVenueCheckParser.SearchVenueCheckParserList(response);
    	
    	Logs.i(TAG, "venueSearchList.size = = ="+venueSearchList.size());
    	
    	// setData only swaps the list reference. notifyDataSetChanged is what makes the ListView
    	// rebuild its rows.
    	mVenueAdapter.setData(venueSearchList);
        mVenueAdapter.notifyDataSetChanged();
    }
    
    /**
     * Timeouts, HTTP errors and unparsable replies are only logged, so the list stays as it was,
     * which is empty on the first load.
     */
    public Response.ErrorListener errorListener = new Response.ErrorListener() {
		@Override
		public void onErrorResponse(VolleyError error) {
			Logs.i("aaww", "" + error);
		}
	};
	@Override
	public void onClick(View v) {
		// Matches the ids of the two top-bar icons registered in findview. Any other view does
		// nothing.
		switch (v.getId()) {
		case R.id.app_login_person_iv:
			Intent intentToPersonal = new Intent(SearchMainActivity.this, PersonActivity.class);
			startActivity(intentToPersonal);
			break;
		case R.id.app_login_back_iv:
			onBackPressed();
			break;
		}
	}

}
