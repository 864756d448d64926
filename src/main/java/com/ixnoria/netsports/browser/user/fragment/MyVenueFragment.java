/*
 * Lists the venues the logged-in user has signed in at. Each resume reads the login account and,
 * for a non-empty user id, requests getMyVenue through the shared Volley queue. The response
 * handler builds a VenueEntity from each element of data.signVenue, binds a new MyVenueAdapter,
 * and posts message 100 or 200 to mHandler, which shows either the empty-state layout or the list.
 * The views and the context come from initViews in onCreateView and must be set before a response
 * is handled.
 */
package com.ixnoria.netsports.browser.user.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.com.pcgroup.common.android.utils.Logs;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.netsports.R;
import com.example.netsports.browser.NetSportApp;
import com.example.netsports.browser.model.Account;
import com.example.netsports.browser.utils.AccessTools;
import com.example.netsports.browser.utils.AccountUtils;
import com.ixnoria.netsports.browser.user.adapter.MyVenueAdapter;
import com.ixnoria.netsports.browser.user.entity.VenueEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyVenueFragment extends Fragment{
	private static final String TAG=MyVenueFragment.class.getSimpleName();
	private Context context;
	private ListView mMyVenueList;
	private LinearLayout mVenueNull;
	private Account account;
	/**
	 * Each parsed response swaps in a new list rather than clearing this one.
	 */
	private List<VenueEntity> mVenueEntitys=new ArrayList<VenueEntity>();
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view=inflater.inflate(R.layout.fragment_my_venue, container, false);
		initViews(view);
		return view;
	}

	
	@Override
	public void onResume() {
		super.onResume();
		// super.onResume runs first here. The account is then looked up again, and a non-empty
		// user id is parsed to an int for the request path.
		account=AccountUtils.getLoginAccount(getActivity());
		if(!account.getUserId().isEmpty()){
			int useriD =Integer.parseInt(account.getUserId()) ;
			GetMyVenue(useriD);
			Logs.i(TAG, "useriD = ="+useriD);
		}else{
			Logs.i(TAG, "account =============== null");
		}
	}

	private void initViews(View view) {
		context = getActivity().getApplicationContext();
		mMyVenueList=(ListView) view.findViewById(R.id.lv_venue);
		mVenueNull=(LinearLayout) view.findViewById(R.id.ll_venue_null);
	}
	
	/**
	 * 获取我去过的场馆信息
	 */
	private void GetMyVenue(int userid) {
		String url=AccessTools.getCommonIP()+"/api/rest/personData/getMyVenue/"+userid;
		JsonObjectRequest mGetMyVenueRequest=new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {

			@Override
			public void onResponse(JSONObject response) {
				Logs.i(TAG, "获取我去过的场馆:"+response);
				JSONObject data_json;
				try {
					// Unlike the coach list, the response code is not checked. A missing data or
					// signVenue key throws into the catch below and leaves the screen unchanged.
					data_json=response.getJSONObject("data");
					JSONArray signVenue=data_json.getJSONArray("signVenue");
					// Each answer fills a new list, so resuming does not repeat entries, and the
					// attached adapter keeps its rows.
					mVenueEntitys=new ArrayList<VenueEntity>();
					for(int i=0;i<signVenue.length();i++){
						JSONObject jsonitem=signVenue.getJSONObject(i);
						VenueEntity venueEntity=new VenueEntity();
						// Each field is read only when it is present and not JSON null. An item
						// missing some keys still becomes an entry, with those fields left at
						// whatever a new VenueEntity holds.
						if(!jsonitem.isNull("venueid")){
							venueEntity.setVenueid(jsonitem.getInt("venueid"));
						}
						if(!jsonitem.isNull("receptionPhoto")){
							venueEntity.setReceptionPhoto(jsonitem.getString("receptionPhoto"));
						}
						// The address is set only when both parts are present, and it is their
						// plain concatenation, e.g. "8 Park St" and "North" give "8 Park StNorth".
						if(!jsonitem.isNull("address")&&!jsonitem.isNull("addressDistrictSelect")){
							venueEntity.setAddress(jsonitem.getString("address")+jsonitem.getString("addressDistrictSelect"));
						}
						if(!jsonitem.isNull("venueName")){
							venueEntity.setVenueName(jsonitem.getString("venueName"));
						}
						if(!jsonitem.isNull("receptionPhone")){
							venueEntity.setReceptionPhone(jsonitem.getString("receptionPhone"));
						}
						if(!jsonitem.isNull("signTime")){
							venueEntity.setSignTime(jsonitem.getLong("signTime"));
						}
						mVenueEntitys.add(venueEntity);
					}
					MyVenueAdapter venueAdapter =new MyVenueAdapter(context, mVenueEntitys);
					mMyVenueList.setAdapter(venueAdapter);
					// Visibility is switched through mHandler instead of directly: 100 means no
					// venues and 200 means at least one.
					if(mVenueEntitys.size()==0){
						mHandler.sendEmptyMessage(100);
					}else if(mVenueEntitys.size()>0){
						mHandler.sendEmptyMessage(200);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				
			}
		}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				Log.i(TAG, "失败");
			}
		});
		
		NetSportApp.getRequestQueue().add(mGetMyVenueRequest);
	}
	/**
	 * The handler is created with the fragment, so it is bound to the looper of the thread that
	 * constructed it. handleMessage acts only on codes 100 and 200 and ignores all others.
	 */
	private Handler mHandler=new Handler(){
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 100:
				mVenueNull.setVisibility(View.VISIBLE);
				mMyVenueList.setVisibility(View.GONE);
				break;
			case 200:
				mVenueNull.setVisibility(View.GONE);
				mMyVenueList.setVisibility(View.VISIBLE);
				break;
			default:
				break;
			}
		};
	};

}
