/*
 * Screen for points earned: it inflates its own layout, keeps the application context and finds
 * its list view. It holds an entry list that starts empty.
 */
package com.ixnoria.netsports.browser.user.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.example.netsports.R;
import com.ixnoria.netsports.browser.user.entity.ConsumptionIntegraEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 获得积分
 */
public class GetIntegralFragmeent extends Fragment{
private ListView mGetListview;
private Context context;
/**
 * This list uses the same ConsumptionIntegraEntity type as the points-spent screen.
 */
private List<ConsumptionIntegraEntity> mConsumptionIntegralList=new ArrayList<ConsumptionIntegraEntity>();
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The inflated view is returned unattached, and the container adds it.
		View view = inflater.inflate(R.layout.fragment_get_integral, container, false);
		initViews(view);
		return view;
	}
	/**
	 * 初始化控件
	 * @param view
	 */
	private void initViews(View view) {
		// The fragment is attached during onCreateView, which is why getActivity can be used here.
		context = getActivity().getApplicationContext();
		mGetListview = (ListView) view.findViewById(R.id.get_in_listview);
	}
}
