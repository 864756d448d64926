/*
 * Shows the logged-in user's coaches in a list. On every resume it reads the login account and,
 * when the user id is not empty, requests getMyCoach for that id through the app's shared Volley
 * queue. The response handler turns each item of data.dataListCoachTeaching into a CoachEntity,
 * binds a new MyCoachAdapter to the list, and switches between the list and the empty-state
 * layout. initViews must have run from onCreateView before a response arrives, because the handler
 * writes to the views and the context it stores.
 */
package com.ixnoria.netsports.browser.user.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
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
import com.ixnoria.netsports.browser.user.adapter.MyCoachAdapter;
import com.ixnoria.netsports.browser.user.entity.CoachEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyCoachFragmeent extends Fragment{
	private static final String TAG=MyCoachFragmeent.class.getSimpleName();
	private ListView mMyCoach;
	private LinearLayout ll_coach_null; //教练数量为空
	private Context context;
	private Account account; //帐号
	/**
	 * Each successful response replaces this list rather than clearing it, and the adapter from
	 * the latest response holds the list that was current then.
	 */
	private List<CoachEntity> coachEntities=new ArrayList<CoachEntity>(); //教练列表
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view=inflater.inflate(R.layout.fragment_my_coach, container, false);
		initViews(view);
		return view;
	}

	
	@Override
	public void onResume() {
		// The account is looked up again on every resume instead of being kept from creation. A
		// non-empty id is parsed to an int for the request path, e.g. "42" gives
		// .../getMyCoach/42.
		account=AccountUtils.getLoginAccount(getActivity());
		if(!account.getUserId().isEmpty()){
			int useriD =Integer.parseInt(account.getUserId()) ;
			GetMyCoach(useriD);
			Logs.i(TAG, "useriD = ="+useriD);
		}else{
			Logs.i(TAG, "account =============== null");
		}
		super.onResume();
	}


	private void initViews(View view) {
		// Stores the application context, which is later passed to each new MyCoachAdapter.
		context = getActivity().getApplicationContext();
		mMyCoach=(ListView) view.findViewById(R.id.lv_coach);
		ll_coach_null=(LinearLayout) view.findViewById(R.id.ll_coach_null);
	}


	/**
	 * 获取我的教练的信息
	 */
	private void GetMyCoach(int userid) {
		String url=AccessTools.getCommonIP()+"/api/rest/personData/getMyCoach/"+userid;
		JsonObjectRequest mGetMyCoachRequest =new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {

			@Override
			public void onResponse(JSONObject response) {
				Logs.i(TAG, "我的教练:"+response);
				JSONObject data_json;
				try {
					// Only code 200 updates the screen. Any other code leaves the list and the
					// empty-state layout as they were.
					if(response.getInt("code")==200){
						data_json=response.getJSONObject("data");
						JSONArray dataListCoachTeaching=data_json.getJSONArray("dataListCoachTeaching");
						// Each answer fills a new list, so returning to this fragment does not append
						// a second copy of the coaches, and the attached adapter keeps its rows.
						coachEntities=new ArrayList<CoachEntity>();
						// Each get call throws JSONException if its key is missing. One incomplete
						// item therefore ends the loop and skips setAdapter below, so the previous
						// rows stay on screen.
						for(int i=0;i<dataListCoachTeaching.length();i++){
							JSONObject json=(JSONObject ) dataListCoachTeaching.get(i);
							CoachEntity coachEntity= new CoachEntity();
							coachEntity.setCoachId(json.getInt("coachid"));
							JSONObject venuedata=json.getJSONObject("venue");
							JSONObject coachdata=json.getJSONObject("user");
							coachEntity.setVenueName(venuedata.getString("venuename"));
							coachEntity.setZambiaNumber(json.getString("coachTop"));
							//预约场下执教次数
							coachEntity.setTeachingNumber(json.getString("coachCount"));
							//最近执教时间
							coachEntity.setLatelyteachingTime(json.getLong("sameday"));
							//执教等级
							coachEntity.setGrade(json.getInt("coachGrade"));
							//教练头像
							coachEntity.setCoachImage(json.getString("coachfaceAddress"));
							// Street address and district are joined with no separator, e.g. "12
							// Main Rd" and "East" give "12 Main RdEast".
							coachEntity.setVenueddress(venuedata.getString("address")+venuedata.getString("addressDistrictSelect"));
							//教练的电话
							coachEntity.setCoachPhone(coachdata.getString("userLogin"));
							//教练的名字
							coachEntity.setCoachName(coachdata.getString("userNicename"));
							coachEntities.add(coachEntity);
						
						}
						// A new adapter is built for each response over the new coachEntities
						// list.
						MyCoachAdapter coachAdapter=new MyCoachAdapter(context, coachEntities);
						mMyCoach.setAdapter(coachAdapter);
						// An empty array shows ll_coach_null in place of the list. Any entries
						// show the list and hide the empty-state layout.
						if(coachEntities.size()==0){
							mMyCoach.setVisibility(View.GONE);
							ll_coach_null.setVisibility(View.VISIBLE);
						}else if(coachEntities.size()>0){
							mMyCoach.setVisibility(View.VISIBLE);
							ll_coach_null.setVisibility(View.GONE);
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				
				
			}
		}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				
			}
		});
		// The request is only queued here. The listener runs later, after onResume has returned.
		NetSportApp.getRequestQueue().add(mGetMyCoachRequest);
		
	}
	

}
