/*
 * Feeds training plan search results to a ListView. The list comes in through the constructor and
 * is later replaced through setData. Each row shows the plan photo, name, type and training time,
 * and the photo is loaded by the app's image loader from the common server address plus the plan's
 * photo path.
 */
package com.example.netsports.browser.module.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.pcgroup.common.android.utils.Logs;

import com.example.netsports.R;
import com.example.netsports.browser.NetSportApp;
import com.example.netsports.browser.model.SearchExperlCheck;
import com.example.netsports.browser.utils.AccessTools;

import java.util.ArrayList;
import java.util.List;

public class SearchMainExperlAdapter extends  BaseAdapter{

	private static final String TAG = SearchMainExperlAdapter.class.getSimpleName();
	/**
	 * Points to whatever list was last passed in, whether through the constructor or setData. It
	 * is not a copy.
	 */
	private List<SearchExperlCheck> experlCheckList = new ArrayList<SearchExperlCheck>();
	
	private Context mContext;
	public SearchMainExperlAdapter(Context mctx,List<SearchExperlCheck> listData) {
		mContext = mctx;
		experlCheckList = listData;
	}
	
	public void setData(List<SearchExperlCheck> listdata){
		// Swaps the reference only, so the caller must call notifyDataSetChanged afterwards.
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
		return position;
	}

	/**
	 * A training program row: photo, plan name, type and training time.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// New rows are inflated once and their views cached in a ViewHolder. Recycled rows get the
		// holder back from their tag.
		if (convertView == null) {
			holder = new ViewHolder();
			// With a null parent, the layout parameters of the row root in the XML are not
			// applied.
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_training_program, null);
			holder.photo = (ImageView)convertView.findViewById(R.id.training_img);
			holder.planname = (TextView)convertView.findViewById(R.id.tv_training_show);
			holder.typename = (TextView)convertView.findViewById(R.id.tv_content);
			holder.time = (TextView)convertView.findViewById(R.id.tv_time);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder)convertView.getTag();
		}
		// position is within 0 to getCount() - 1, because the ListView asks only for the rows that
		// getCount reports.
		SearchExperlCheck plan = experlCheckList.get(position);
		holder.planname.setText(plan.getPlanname());
		holder.typename.setText(plan.getTypename());
		// The photo URL is the common IP plus the plan's photo path, for example the IP plus
		// "/plan/1.jpg".
		holder.time.setText(plan.getTrainingtime());
		((NetSportApp) NetSportApp.getInstance()).getImageLoader()
				.displayImage(AccessTools.getCommonIP() + plan.getTrainingplanphoto(), holder.photo);
		return convertView;
	}

	class ViewHolder {
		ImageView photo;
		TextView planname;
		TextView typename;
		TextView time;
	}

}
