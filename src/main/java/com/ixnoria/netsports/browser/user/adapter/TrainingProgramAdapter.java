/*
 * Shows training programme entries in rows that alternate between two layouts: gray for even
 * positions and white for odd ones. Because the adapter declares two view types, the list view
 * recycles each kind of row separately. Each row shows the entity's show text, content and time,
 * and an image is loaded only on even rows.
 */
package com.ixnoria.netsports.browser.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.netsports.R;
import com.ixnoria.netsports.browser.user.entity.TrainingProgramEntity;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class TrainingProgramAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private Context context;
	/**
	 * Filled in by the constructor with the ImageLoader singleton before any row is bound.
	 */
	private ImageLoader imageLoader = null;
	private List<TrainingProgramEntity> mTrainingProgramEntityList;
	/**
	 * getViewTypeCount returns this value, and it must cover the two types, 0 and 1, that
	 * getItemViewType returns.
	 */
	private static final int ITEM_COUNT = 2;
	private static final int DEFAULT_FIRST_TYPE = 0;//灰色
	private static final int DEFAULT_SECOND_TYPE = 1;//白色
	public TrainingProgramAdapter(Context context,List<TrainingProgramEntity> mTrainingProgramEntityList){
		this.context =context;
		this.mTrainingProgramEntityList = mTrainingProgramEntityList;
		inflater = LayoutInflater.from(context);
		imageLoader = ImageLoader.getInstance();
	}
	@Override
	public int getCount() {
		return mTrainingProgramEntityList !=null ? mTrainingProgramEntityList.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return mTrainingProgramEntityList !=null ? mTrainingProgramEntityList.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	@Override
	public int getItemViewType(int position) {
		int type = DEFAULT_FIRST_TYPE;
		// Position 0 gives (0+1)%2 = 1, so type 0 (gray). Position 1 gives 0, so type 1 (white).
		// Even positions are gray and odd positions are white.
		int ii = (position + 1) % 2;
		if (ii == 1) {
			type = DEFAULT_FIRST_TYPE;
		} else if (ii == 0) {
			type = DEFAULT_SECOND_TYPE;
		}
		return type;
	}
	@Override
	public int getViewTypeCount() {
		return ITEM_COUNT;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		int type = getItemViewType(position);
		// The list view only hands back a convertView of the same type, so a reused row already
		// has the right layout.
		if(convertView == null){
			if(type==0){
				convertView = inflater.inflate(R.layout.item_training_program_gray, null);
			}else	if(type==1){
				convertView = inflater.inflate(R.layout.item_training_program, null);
			}
		}
		// Both layouts are read with the same ids, so each layout must contain all four views.
		ImageView img = (ImageView) convertView.findViewById(R.id.training_img);
		TextView mTrainingShow = (TextView) convertView.findViewById(R.id.tv_training_show);
		TextView mcontent = (TextView) convertView.findViewById(R.id.tv_content);
		TextView mTime = (TextView) convertView.findViewById(R.id.tv_time);
		TrainingProgramEntity mTrainingProgramEntity = mTrainingProgramEntityList.get(position);
		mTrainingShow.setText(mTrainingProgramEntity.getShow());
		mcontent.setText(mTrainingProgramEntity.getContent());
		mTime.setText(mTrainingProgramEntity.getTime());
		// Only even (gray) rows load the image. White rows are only ever recycled from white rows,
		// so they never carry an image loaded here.
		if(position%2==0){
			imageLoader.displayImage("http://images.example/test/c3.jpg",img);
		}
		return convertView;
	}

}
