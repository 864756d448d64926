package com.example.netsports.browser.module.search;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.com.pcgroup.common.android.utils.Logs;

import com.example.netsports.browser.model.SearchExperlCheck;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the caller's list by reference, not as a copy. setData swaps that reference, and callers
 * need notifyDataSetChanged to refresh.
 */
public class SearchMainExperlAdapter extends  BaseAdapter{

	private static final String TAG = SearchMainExperlAdapter.class.getSimpleName();
	private List<SearchExperlCheck> experlCheckList = new ArrayList<SearchExperlCheck>();
	
	private Context mContext;
	public SearchMainExperlAdapter(Context mctx,List<SearchExperlCheck> listData) {
		mContext = mctx;
		experlCheckList = listData;
	}
	
	/**
	 * Passing null throws at the size() call below.
	 */
	public void setData(List<SearchExperlCheck> listdata){
		experlCheckList = listdata;
		Logs.i(TAG, "mMusicTypeList.size() = ="+experlCheckList.size());
	}

	@Override
	public int getCount() {
		return experlCheckList.size();
	}

	@Override
	public Object getItem(int position) {
		return experlCheckList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the position, so ids are not stable across setData.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return null;
	}

}
