/*
 * Shows the results of a training plan search. onCreate reads the search type, text and
 * coordinates from the intent extras, and findview attaches an empty SearchMainExperlAdapter.
 * initdata then sends a GET request whose path holds only the encoded text, with a JSON body that
 * carries only checkData. The reply is parsed by SearchExperlCheckParser and handed to the
 * adapter, which redraws the list. Errors are only logged. The top-bar icons open PersonActivity
 * or go back.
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
import com.example.netsports.browser.model.SearchExperlCheck;
import com.example.netsports.browser.module.launcher.PersonActivity;
import com.example.netsports.browser.parser.SearchExperlCheckParser;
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
 * @desc   查一查训练查询
 *
 */
public class SearchMainExperlActivity extends BaseActivity implements View.OnClickListener{

	private static final String TAG = SearchMainExperlActivity.class.getSimpleName();
	
	private ImageView personIV;
	private ImageView BackIV;
	
	private ListView mainListview;
	private SearchMainExperlAdapter mExperlAdapter;
	
	// 搜索类型
	private int SearchType = -1;  
	// 查一查查询的内容
	private String searchContent = "";
	// 纬度
	private float mLatitude;
	// 经度
	private float mLongitude;
	
	//Search训练列表
	private List<SearchExperlCheck> experlCheckList = new ArrayList<SearchExperlCheck>();
	//Search训练解析
	private SearchExperlCheckParser mSearchExperlCheckParser;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_main_experl_layout);
		
		mSearchExperlCheckParser = new SearchExperlCheckParser();
		//根据传进的bundle,取出我们想要的内容
		Intent intentMain = getIntent();
		// The intent must carry extras. A missing EditContent leaves searchContent null before the
		// encoding below, and a missing lat or long reads as 0.0.
		Bundle b = intentMain.getExtras();
		SearchType = b.getInt("searchType");
		searchContent = b.getString("EditContent");
		mLatitude = b.getFloat("lat");
		mLongitude = b.getFloat("long");
		
		Logs.i(TAG, "SearchType = = ="+SearchType);
		Logs.i(TAG, "searchContent =  = = ="+searchContent);
		Logs.i(TAG, "mLatitude = ="+mLatitude);
		Logs.i(TAG, "mLongitude = = = ="+mLongitude);
		
		// Creates mExperlAdapter before the request starts, because SearchhandleExperlResponse
		// uses it when the reply arrives.
		findview();
		
		try {
			// The search text is URL-encoded so that it stays one path segment; "a b" becomes
			// "a%20b" (a path keeps "+" as it is). UTF-8 is always supported, so the catch should
			// not fire.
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
		
		mainListview = (ListView)findViewById(R.id.app_search_main_experl_lv);
		mExperlAdapter = new SearchMainExperlAdapter(this, experlCheckList);
		mainListview.setAdapter(mExperlAdapter);
	}
	
/**
 * Takes text that is already encoded. The path holds only that text: the word "run" gives the
 * common IP followed by /api/rest/check/checkTraingData/run, with no coordinates.
 */
public void initdata(String searchcontent){
		
		String Experlurl = AccessTools.getCommonIP()
				+"/api/rest/check/checkTraingData/"
				+searchcontent;
		Logs.i(TAG, "Venueurl = "+Experlurl);
		
		// 设置参数(Constant与键值对)
		Map<String, Object> params = new HashMap<String, Object>();
		// key-value 必须是json对象
		params.put("checkData", searchcontent);
		// Gson turns the single-entry map into a string such as {"checkData":"run"}, holding the
		// encoded text.
		Gson json = new Gson();
		String jsonStr = json.toJson(params);
		JSONObject object = null;
		try {
			// JsonObjectRequest needs an org.json object, so the string is parsed again here. If
			// parsing throws, object stays null and the request goes out without a body.
			object = new JSONObject(jsonStr);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Uses a GET request with the JSON object as its body.
		JsonObjectRequest SearchExperlrequst = new JsonObjectRequest(Request.Method.GET, Experlurl,
		object, new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				Logs.i(TAG, "查一查找训练计划--response = "+response);
				SearchhandleExperlResponse(response);
			}
		}, errorListener);
		// Added to the app-wide Volley queue. The reply or the error comes back on the main
		// thread.
		NetSportApp.getRequestQueue().add(SearchExperlrequst);
	}
	
    /**
     * 训练查找返回的json回调处理
     * 
     * @param response
     */
    public void SearchhandleExperlResponse(JSONObject response){
    	// Replaces the activity's list with the newly parsed one.
    	experlCheckList = mSearchExperlCheckParser.parserSearchExperlCheckList(response);
    	
    	Logs.i(TAG, "experlCheckList.size() = ="+experlCheckList.size());
    	
    	// setData only swaps the reference, and notifyDataSetChanged makes the ListView redraw its
    	// rows.
    	mExperlAdapter.setData(experlCheckList);
    	mExperlAdapter.notifyDataSetChanged();
    	
    }
    
	
	/**
	 * Only logs the failure, so the list keeps its earlier contents or stays empty.
	 */
	public Response.ErrorListener errorListener = new Response.ErrorListener() {
		@Override
		public void onErrorResponse(VolleyError error) {
			Logs.i("aaww", "" + error);
		}
	};
	


	@Override
	public void onClick(View v) {
		// Reacts only to the two top-bar icons registered in findview.
		switch (v.getId()) {
		case R.id.app_login_person_iv:
			Intent intentToPersonal = new Intent(SearchMainExperlActivity.this, PersonActivity.class);
			startActivity(intentToPersonal);
			break;
		case R.id.app_login_back_iv:
			onBackPressed();
			break;
		}
	}

}
