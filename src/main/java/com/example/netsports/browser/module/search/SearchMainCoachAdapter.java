package com.example.netsports.browser.module.search;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.com.pcgroup.common.android.utils.Logs;

import com.example.netsports.browser.model.SearchCoachCheck;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the caller's list by reference, not as a copy. setData swaps the reference, and the caller
 * must call notifyDataSetChanged afterwards.
 */
public class SearchMainCoachAdapter extends BaseAdapter{

	private static final String TAG = SearchMainCoachAdapter.class.getSimpleName();
	
	private List<SearchCoachCheck> coachSearchList = new ArrayList<SearchCoachCheck>();

	private Context mContext;
	public SearchMainCoachAdapter(Context mctx,List<SearchCoachCheck> listData) {
		mContext = mctx;
		coachSearchList = listData;
	}
	
	/**
	 * A null list throws here, at the size() call.
	 */
	public void setData(List<SearchCoachCheck> listdata){
		coachSearchList = listdata;
		Logs.i(TAG, "mMusicTypeList.size() = ="+coachSearchList.size());
	}

	@Override
	public int getCount() {
		return coachSearchList.size();
	}

	@Override
	public Object getItem(int position) {
		return coachSearchList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so ids change whenever setData replaces the list.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return null;
	}

}
