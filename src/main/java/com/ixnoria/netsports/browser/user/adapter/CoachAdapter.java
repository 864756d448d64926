/*
 * Binds a list of coach bookings to the rows of a list view. Each row is inflated from item_coach
 * once and then reused, and is filled with the venue name and address, the coach name, the booked
 * time as date and time, a status text, and a head image loaded through the shared ImageLoader.
 * The adapter keeps the caller's list itself, not a copy, so the caller's later changes to it show
 * on the next redraw.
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
import com.example.netsports.browser.utils.AccessTools;
import com.ixnoria.netsports.browser.user.entity.CoachEntity;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 教练
 *
 */
public class CoachAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	private	 ImageLoader imageLoader = ImageLoader.getInstance();
	private List<CoachEntity> coachList;
	public CoachAdapter(Context context, List<CoachEntity> list){
		this.context = context;
		this.coachList = list;
		inflater = LayoutInflater.from(context);
	}
	@Override
	public int getCount() {
		// A null list counts as empty, so the list view draws no rows instead of failing.
		return coachList !=null ? coachList.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return coachList !=null ? coachList.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		// The position serves as the id, so an item's id changes whenever the list order changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A null convertView means no old row is free to reuse. Otherwise a row from another item
		// is rewritten below, so each shown field must be set for every item.
		if(convertView == null){
			convertView = inflater.inflate(R.layout.item_coach, null);
		}
		//教练头像
		ImageView coach_img = (ImageView) convertView.findViewById(R.id.coach_img);
		//场馆名称
		TextView mVenueName = (TextView) convertView.findViewById(R.id.tv_venue_name);
		//状态
		TextView mState = (TextView) convertView.findViewById(R.id.txt_state);;
		//上课时间
		TextView mAboutTime = (TextView) convertView.findViewById(R.id.tv_abouttime);
		//场馆地址
		TextView mVenueddress = (TextView) convertView.findViewById(R.id.tv_venue_address);
		//电话
		TextView mCoachPhone = (TextView) convertView.findViewById(R.id.tv_coach_phone);
		//教练姓名
		TextView mCoachName = (TextView) convertView.findViewById(R.id.tv_coach_name);

		CoachEntity coachEntity = coachList.get(position);
		long aboutTime = coachEntity.getAboutTime();
		// The time is in milliseconds since the epoch and is formatted in the device's default
		// time zone; for example, 0 gives 1970-01-01 00:00:00 in UTC.
		SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String date=sdf.format(new Date(aboutTime));
		mAboutTime.setText(date);
		mVenueName.setText(coachEntity.getVenueName());
		mVenueddress.setText(coachEntity.getVenueddress());
		mCoachName.setText(coachEntity.getCoachName());
		// Only state 0 has a status text; any other state clears what a recycled row showed.
		if(coachEntity.getState() == 0){
			mState.setText("等待授课");
		} else {
			mState.setText("");
		}
		if(imageLoader!=null){
			// The image address joins the common server prefix, the coach image path and the "!s1"
			// suffix as plain strings.
			imageLoader.displayImage(AccessTools.getCommonIP()+coachEntity.getCoachImage()+"!s1", coach_img);
		}
		return convertView;
	}

}
