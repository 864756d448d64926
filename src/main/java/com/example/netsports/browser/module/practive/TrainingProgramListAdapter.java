/*
 * Backs a ListView with TrainingProgramEntity rows whose layout alternates between a gray and a
 * plain row by position. getView inflates a row only when ListView offers no recycled view. It
 * fills one image and three text fields from the entity at that position. The image is loaded by
 * URL through the application's shared image loader. setData only swaps the list reference, so
 * callers must call notifyDataSetChanged for the rows to redraw.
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
import com.example.netsports.browser.model.TrainingProgram;
import com.example.netsports.browser.module.music.MusicTypeAdapter;
import com.ixnoria.netsports.browser.user.entity.TrainingProgramEntity;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class TrainingProgramListAdapter extends BaseAdapter {
	private static final String TAG = MusicTypeAdapter.class.getSimpleName();	
	/**
	 * View type ids returned by getItemViewType; ListView requires them to stay within
	 * 0..ITEM_COUNT-1, because it uses them to pick a recycle pool.
	 */
	private static final int DEFAULT_FIRST_TYPE = 0;
	private static final int DEFAULT_SECOND_TYPE = 1;
	private static final int ITEM_COUNT = 2;
	private ImageLoader imageLoader = null;
	
	/**
	 * The constructor and setData store the caller's list object itself rather than a copy, so
	 * later changes to it appear after notifyDataSetChanged.
	 */
	private List<TrainingProgramEntity> mlist = new ArrayList<TrainingProgramEntity>();
	private Context context;
	private TrainingProgram mdata;
	public TrainingProgramListAdapter(Context mctx,List<TrainingProgramEntity> list ) {
		context = mctx;
		mlist = list;
		imageLoader = ImageLoader.getInstance();
	}

	/**
	 * Swaps the list without redrawing. The list must be non-null, because its size is logged at
	 * once.
	 */
	public void setData(List<TrainingProgramEntity> list){		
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
		// The row position doubles as the id, so ids are not stable when the list changes.
		return position;
	}
	
	@Override
	public int getItemViewType(int idx) {
		int viewType = 0;
		// Position 0 gives remainder 1 and type 0, position 1 gives remainder 0 and type 1, and position 2
		// gives type 0 again. Non-negative positions only ever reach these two branches.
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
		// With two types, ListView recycles gray and plain rows separately, so a non-null
		// convertView passed to getView already has the layout for that position's type.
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
		// All four ids must exist in both row layouts, because the lookup runs on whichever layout
		// was inflated or recycled.
		ImageView img = (ImageView)convertView.findViewById(R.id.training_img);
		TextView mTrainingShow = (TextView)convertView.findViewById(R.id.tv_training_show);
		TextView mcontent = (TextView)convertView.findViewById(R.id.tv_content);
		TextView mTime = (TextView)convertView.findViewById(R.id.tv_time);
		
		TrainingProgramEntity mTrainingProgramEntity = mlist.get(position);
		mTrainingShow.setText(mTrainingProgramEntity.getShow());
		mcontent.setText(mTrainingProgramEntity.getContent());
		mTime.setText(mTrainingProgramEntity.getTime());

		// The entity's image path is appended to the server base from AccessTools with no
		// separator added.
		String photoUrl =AccessTools.getCommonIP()+mTrainingProgramEntity.getImg();
		((NetSportApp) NetSportApp.getInstance()).getImageLoader().displayImage(photoUrl, img);
		return convertView;
	}

}
