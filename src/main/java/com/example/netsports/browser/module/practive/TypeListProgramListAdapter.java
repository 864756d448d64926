/*
 * Adapts TypeListProgramEntity rows for the program list of one training type, using the same gray
 * and plain training row layouts. Rows alternate between these layouts by position. Each row shows
 * the plan name, type name, training time and plan photo. A recycled view is reused whenever
 * ListView supplies one. setData swaps the list reference and leaves redrawing to the caller's
 * notifyDataSetChanged.
 */
package com.example.netsports.browser.module.practive;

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
import com.example.netsports.browser.utils.AccessTools;
import com.example.netsports.browser.model.TypeListProgramEntity;

import java.util.ArrayList;
import java.util.List;

public class TypeListProgramListAdapter extends BaseAdapter {
	private static final String TAG = TypeListProgramListAdapter.class.getSimpleName();	
	private static final int DEFAULT_FIRST_TYPE = 0;
	private static final int DEFAULT_SECOND_TYPE = 1;
	private static final int ITEM_COUNT = 2;
	
	private List<TypeListProgramEntity> mlist = new ArrayList<TypeListProgramEntity>();
	private Context context;
	private TypeListProgramEntity mdata;
	/**
	 * The caller's list object is stored itself rather than a copy. TypeListActivity passes its
	 * empty initial list here and later replaces it through setData.
	 */
	public TypeListProgramListAdapter(Context mctx,List<TypeListProgramEntity> list) {
		context = mctx;
		mlist = list;
	}

	public void setData(List<TypeListProgramEntity> list){		
		mlist = list;
		Logs.i(TAG,"mlist.size() = ="+mlist.size());
	}

	@Override
	public int getCount() {
		return mlist.size();
	}

	@Override
	public Object getItem(int position) {
		return mlist.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public int getItemViewType(int idx) {
		int viewType = 0;
		// Example: position 4 gives remainder 1 and type 0, the gray layout; position 5 gives
		// remainder 0 and type 1.
		int remainder = (idx+1)%2;
		if(remainder==1){
			viewType =DEFAULT_FIRST_TYPE;  //0
		}else if(remainder==0){
			viewType = DEFAULT_SECOND_TYPE; //1
		}
		return viewType;
	}

	@Override
	public int getViewTypeCount() {
		return ITEM_COUNT;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		int type = getItemViewType(position);
		if(convertView == null){
			//type == 0 为A类型，color偏灰色调
			if(type==DEFAULT_FIRST_TYPE){
				convertView = LayoutInflater.from(context).inflate(R.layout.item_training_all_program_gray,null);				
			}else if(type==DEFAULT_SECOND_TYPE){
				convertView = LayoutInflater.from(context).inflate(R.layout.item_training_all_program,null);
			}

		}
		// Both row layouts must declare these ids, because either one may arrive here.
		ImageView img = (ImageView)convertView.findViewById(R.id.training_img);
		TextView mTrainingShow = (TextView)convertView.findViewById(R.id.tv_training_show);
		TextView mcontent = (TextView)convertView.findViewById(R.id.tv_content);
		TextView mTime = (TextView)convertView.findViewById(R.id.tv_time);
		
		TypeListProgramEntity mdata = mlist.get(position);
		// The plan name, type name and training time fill the show, content and time slots of the
		// shared row layout.
		mTrainingShow.setText(mdata.getPlanname());
		mcontent.setText(mdata.getTypename());
		mTime.setText(mdata.getTrainingtime());

		// The plan photo path is appended to the server base with no separator added.
		String photoUrl =AccessTools.getCommonIP()+mdata.getTrainingplanphoto();
		((NetSportApp) NetSportApp.getInstance()).getImageLoader().displayImage(photoUrl, img);
		return convertView;
	}

}
