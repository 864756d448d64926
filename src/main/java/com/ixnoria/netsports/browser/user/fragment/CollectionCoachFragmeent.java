/*
 * Shows the logged-in user's collected coaches. Each time the fragment resumes it reads the stored
 * account and, if the user id is not empty, sends a Volley GET for that user's coaches. A reply
 * with code 200 is turned into a fresh CoachEntity list and a new MyCoachAdapter, and the
 * empty-state layout or the list is then shown depending on the count. The views found in
 * initViews must exist before a reply arrives, because the listener writes to them.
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

/**
 * The fragment keeps the last fetched list and the views it updates. No reload is started except
 * from onResume.
 */
public class CollectionCoachFragmeent extends Fragment {
	private static final String	TAG								= CollectionCoachFragmeent.class.getSimpleName();
	private Context				context;
	/** 收藏列表的领取教练集合 */
	private ListView			mMyCoach;
	/** 领取教练实体类集合 */
	private List<CoachEntity>	list							= new ArrayList<CoachEntity>();
	private Account				account;
	/**
	 * This is the placeholder layout that is shown in place of the list when the user has no
	 * collected coaches.
	 */
	private LinearLayout		ll_collection_coach_null;
	/**
	 * inflate is called with attachToRoot false so that the container adds the returned view
	 * itself. initViews runs before the view is returned.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_collection_coach, container, false);
		initViews(view);
		return view;
	}
	
	@Override
	public void onResume() {
		// The account is read again on every resume, so a login made while the fragment was hidden
		// takes effect on return.
		account = AccountUtils.getLoginAccount(getActivity());
		// An empty id skips the request and leaves the list as it was. A non-empty id must be a
		// decimal integer string for parseInt to accept it.
		if (!account.getUserId().isEmpty()) {
			int id = Integer.parseInt(account.getUserId());
			// 通过userid展示收藏的教练列表
			GetMyCollectionCoach(id);
			Logs.i(TAG, "useriD = =" + id);
			
		} else {
			
			Logs.i(TAG, "account =============== null");
			
		}
		
		// The request is only queued at this point. Its reply comes later, after super.onResume
		// has returned.
		super.onResume();
	}
	
	/**
	 * 初始化控件
	 * @param view
	 */
	private void initViews(View view) {
		// The application context, not the activity, is kept for building adapters.
		context = getActivity().getApplicationContext();
		mMyCoach = (ListView) view.findViewById(R.id.lv_collection_coach);
		ll_collection_coach_null = (LinearLayout) view.findViewById(R.id.ll_collection_coach_null);
	}
	
	/**
	 * 通过userid展示收藏的教练列表
	 * 
	 */
	private void GetMyCollectionCoach(int userid) {
		// The user id is appended as the last path segment, so id 42 gives ".../getMyCoach/42".
		String url = AccessTools.getCommonIP() + "/api/rest/personData/getMyCoach/" + userid;
		JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				
				Logs.i(TAG, "收藏教练:" + response);
				try {
					// Only code 200 is handled. Any other code leaves the list and views
					// unchanged.
					if (response.getInt("code") == 200) {
						JSONArray jsonArray = response.getJSONObject("data").getJSONArray("dataListCoachCollection");
						// 清空数据: each answer fills a new list, so the attached adapter keeps its rows.
						list = new ArrayList<CoachEntity>();
						for (int i = 0; i < jsonArray.length(); i++) {
							// Each key below is read with getString, getInt or getJSONObject,
							// which throw when the key is missing. One bad item ends the loop
							// before setAdapter, so nothing from that reply is shown.
							JSONObject object = jsonArray.getJSONObject(i);
							CoachEntity coachEntity = new CoachEntity();
							coachEntity.setCoachImage(object.getString("coachfaceAddress"));
							coachEntity.setGrade(object.getInt("coachGrade"));
							coachEntity.setCoachId(object.getInt("coachid"));
							coachEntity.setTeachingNumber(object.getString("coachCount"));
							JSONObject venue = object.getJSONObject("venue");
							JSONObject user = object.getJSONObject("user");
							coachEntity.setVenueName(venue.getString("venuename"));
							// The address and the district are joined with no separator.
							coachEntity.setVenueddress(venue.getString("address") + venue.getString("addressDistrictSelect"));
							coachEntity.setCoachPhone(user.getString("userLogin"));
							coachEntity.setCoachName(user.getString("userNicename"));
							coachEntity.setZambiaNumber(object.getString("coachTop"));
							list.add(coachEntity);
						}
						
						// A new adapter is built on each response over its new list.
						MyCoachAdapter coachAdapter = new MyCoachAdapter(context, list);
						
						mMyCoach.setAdapter(coachAdapter);
						
						// An empty array hides the list and shows the placeholder. The two
						// branches together cover every size.
						if (list.size() == 0) {
							
							ll_collection_coach_null.setVisibility(View.VISIBLE);
							
							mMyCoach.setVisibility(View.GONE);
							
						} else if (list.size() > 0) {
							ll_collection_coach_null.setVisibility(View.GONE);
							mMyCoach.setVisibility(View.VISIBLE);
							
						}
												
					}
					
				} catch (JSONException e) {
					e.printStackTrace();
				}
				
			}
		}, new Response.ErrorListener() {
			// Network failures are ignored, and the screen keeps its previous state.
			@Override
			public void onErrorResponse(VolleyError error) {
				
			}
		});
		// The shared application queue sends the request, and Volley delivers its callbacks on the
		// main thread, where touching the views is allowed.
		NetSportApp.getRequestQueue().add(request);
	}
	
}
