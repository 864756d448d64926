/*
 * Backs the list of the user's own coaches. Each row from item_mycoach shows the venue name and
 * address, the coach's phone and name, the last teaching time as date and time, the like and
 * review counts, and a head image. It uses the same CoachEntity type as the coach booking list,
 * but with a different layout and a different set of fields.
 */
package com.ixnoria.netsports.browser.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.netsports.R;
import com.example.netsports.browser.utils.AccessTools;
import com.ixnoria.netsports.browser.user.entity.CoachEntity;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 我的教练
 * 
 */
public class MyCoachAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	private	 ImageLoader imageLoader = ImageLoader.getInstance();
	private List<CoachEntity> coachList;
	public MyCoachAdapter(Context context, List<CoachEntity> list){
		this.context = context;
		this.coachList = list;
		inflater = LayoutInflater.from(context);
	}
	@Override
	public int getCount() {
		// A null list gives zero rows instead of an exception.
		return coachList !=null ? coachList.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return coachList !=null ? coachList.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Reuses a row when the list view offers one. The text and image views below are
		// overwritten for each coach.
		if(convertView == null){
			convertView = inflater.inflate(R.layout.item_mycoach, null);
		}
		//头像
		ImageView mCoachImage = (ImageView) convertView.findViewById(R.id.iv_mycoach_img);
		//场馆名称
		TextView mVenueName = (TextView) convertView.findViewById(R.id.venue_name);
		//场馆地址
		TextView mVenueddress = (TextView) convertView.findViewById(R.id.venue_address);
		//电话
		TextView mCoachPhone = (TextView) convertView.findViewById(R.id.coach_phone);
		//教练姓名
		TextView mCoachName = (TextView) convertView.findViewById(R.id.coach_name);
		//最近授课时间
		TextView mLatelyteachingTime = (TextView) convertView.findViewById(R.id.lately_teaching_time);
		//赞次数 
		TextView mZambiaNumber  = (TextView) convertView.findViewById(R.id.zambia_Number);
		//点评次数
		TextView mTeachingNumber  = (TextView) convertView.findViewById(R.id.teaching_number);
		//等级
		ImageView mGrade = (ImageView) convertView.findViewById(R.id.grade);
		LinearLayout layout = (LinearLayout) convertView
		        .findViewById(R.id.ll_layout);

		CoachEntity coachEntity = coachList.get(position);
		mVenueName.setText(coachEntity.getVenueName());
		mVenueddress.setText(coachEntity.getVenueddress());
		mCoachPhone.setText(coachEntity.getCoachPhone());
		mCoachName.setText(coachEntity.getCoachName());
		// The last teaching time is in milliseconds since the epoch. A value of 0 is formatted too
		// and shows the epoch date, 1970-01-01 00:00:00 in UTC.
		long latelyTeachingTime = coachEntity.getLatelyteachingTime();
		SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String date=sdf.format(new Date(latelyTeachingTime));
		mLatelyteachingTime.setText(date);
		// The like and review counts are shown exactly as the entity returns them.
		mZambiaNumber.setText(coachEntity.getZambiaNumber());
		mTeachingNumber.setText(coachEntity.getTeachingNumber());
		coachEntity.getGrade();
		if(imageLoader!=null){
			// The head image address joins the common server prefix, the coach image path and the
			// "!s1" suffix.
			imageLoader.displayImage(AccessTools.getCommonIP()+coachEntity.getCoachImage()+"!s1", mCoachImage);
		}
		return convertView;
	}

}
