/*
 * Shows the logged-in user's collected venues. On every resume it reads the stored account and,
 * when the user id is not empty, sends a Volley GET for that user's venues. The reply's
 * venueCollection array is mapped into a fresh VenueEntity list, taking each field only if its key
 * is present and not null. A new MyVenueAdapter is then set, and either the list or the
 * empty-state layout is shown. Unlike the coach screen, no response code is checked.
 */
package com.ixnoria.netsports.browser.user.fragment;

import android.content.Context;
import android.os.Bundle;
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

public class CollectionVenueFragment extends Fragment {
	private static final String	TAG							= CollectionVenueFragment.class.getSimpleName();
	/**
	 * This list view receives a new adapter on every successful reply.
	 */
	private ListView			CollectionVenueListview;
	private Context				context;														// 上下文对象
	private List<VenueEntity>	mVenueEntitys				= new ArrayList<VenueEntity>();	// 场馆实体集合
	private Account				account;
	/**
	 * This is the placeholder layout shown when the collection is empty.
	 */
	private LinearLayout		ll_collection_venue_null;
	
	/**
	 * The layout is inflated without attaching it to the container, and the views are looked up
	 * before the fragment returns.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_collectionvenue, container, false);
		initViews(view);
		return view;
	}
	
	@Override
	public void onResume() {
		// super.onResume runs first here, before the account is read.
		super.onResume();
		// 获取用户信息
		account = AccountUtils.getLoginAccount(getActivity());
		// 判断用户是否为空
		if (!account.getUserId().isEmpty()) {
			// The stored id must parse as an int for the request to be sent.
			int id = Integer.parseInt(account.getUserId());
			// 获取收藏场馆
			GetCollectionVenue(id);
			
			Logs.i(TAG, "useriD = =" + id);
			
		} else {
			
			Logs.i(TAG, "account =============== null");
			
		}
	}
	
	/**
	 * 初始化控件
	 * @param view
	 */
	private void initViews(View view) {
		context = getActivity().getApplicationContext();
		CollectionVenueListview = (ListView) view.findViewById(R.id.collectionvenue_listview);
		ll_collection_venue_null = (LinearLayout) view.findViewById(R.id.ll_collection_venue_null);
	}
	
	/**
	 * 获取收藏场馆
	 * @param userid
	 */
	private void GetCollectionVenue(int userid) {
		// The user id is the last path segment, so id 42 gives ".../getMyVenue/42".
		String url = AccessTools.getCommonIP() + "/api/rest/personData/getMyVenue/" + userid;
		JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				Logs.i(TAG, "获取收藏的场馆:" + response);
				
				try {
					// The "code" field is not checked. A reply without "data" or "venueCollection"
					// throws, and the catch below leaves the views as they were.
					JSONObject datas = response.getJSONObject("data");
					JSONArray venueCollection = datas.getJSONArray("venueCollection");
					// 清空场馆数据: each answer fills a new list, so the attached adapter keeps its rows.
					mVenueEntitys = new ArrayList<VenueEntity>();
					
					for (int i = 0; i < venueCollection.length(); i++) {
						JSONObject jsonObject = venueCollection.getJSONObject(i);
						VenueEntity venueEntity = new VenueEntity();
						// isNull returns true both for a missing key and for JSON null, so either
						// case keeps the default value.
						if (!jsonObject.isNull("venueid")) {
							
							venueEntity.setVenueid(jsonObject.getInt("venueid"));
							
						}
						if (!jsonObject.isNull("receptionPhoto")) {
							
							venueEntity.setReceptionPhoto(jsonObject.getString("receptionPhoto"));
							
						}
						// Both parts must be present. If either one is missing, the address stays
						// null and is not half-filled.
						if (!jsonObject.isNull("address") && !jsonObject.isNull("addressDistrictSelect")) {
							
							venueEntity.setAddress(jsonObject.getString("address") + jsonObject.getString("addressDistrictSelect"));
							
						}
						if (!jsonObject.isNull("venueName")) {
							venueEntity.setVenueName(jsonObject.getString("venueName"));
						}
						if (!jsonObject.isNull("receptionPhone")) {
							venueEntity.setReceptionPhone(jsonObject.getString("receptionPhone"));
						}
						if (!jsonObject.isNull("signTime")) {
							// getLong reads the time as a long. A value that is not numeric throws
							// and stops the whole reply, because the catch is outside the loop.
							venueEntity.setSignTime(jsonObject.getLong("signTime"));
						}
						mVenueEntitys.add(venueEntity);
					}
					// A new adapter is built on each response over its new list.
					MyVenueAdapter venueAdapter = new MyVenueAdapter(context, mVenueEntitys);
					CollectionVenueListview.setAdapter(venueAdapter);
					
					Logs.i(TAG, "我收藏的场馆集合大小：" + mVenueEntitys.size());
					// A count of 0 shows the placeholder and hides the list. Any larger count does
					// the reverse.
					if (mVenueEntitys.size() == 0) {
						
						ll_collection_venue_null.setVisibility(View.VISIBLE);
						
						CollectionVenueListview.setVisibility(View.GONE);
						
					} else if (mVenueEntitys.size() > 0) {
						ll_collection_venue_null.setVisibility(View.GONE);
						CollectionVenueListview.setVisibility(View.VISIBLE);
						
					}
				} catch (JSONException e) {
					
					e.printStackTrace();
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				
				// A failed request is only logged, and the displayed list does not change.
				Log.i(TAG, "失败");
			}
		});
		NetSportApp.getRequestQueue().add(request);
		
	}
}
