/*
 * Lists the user's venues. Each row from item_myvenue shows the venue name, address, reception
 * phone, a front-desk photo from the server, and a sign-in time with its label that appear only
 * when a sign-in exists.
 */
package com.ixnoria.netsports.browser.user.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.netsports.R;
import com.example.netsports.browser.utils.AccessTools;
import com.ixnoria.netsports.browser.user.entity.VenueEntity;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 我的场馆
 * 
 */
public class MyVenueAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	private	 ImageLoader imageLoader = ImageLoader.getInstance();
	private List<VenueEntity> VenueList;
	public MyVenueAdapter(Context context, List<VenueEntity> list){
		this.context = context;
		this.VenueList = list;
		inflater = LayoutInflater.from(context);
	}
	@Override
	public int getCount() {
		// A null list counts as empty, so the list view shows no rows.
		return VenueList !=null ? VenueList.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Returns null for a null list; any position outside a non-null list throws from List.get.
		return VenueList !=null ? VenueList.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row may come from a venue with or without a sign-in, which is why the
		// visibility below is set in both branches.
		if(convertView == null){
			convertView = inflater.inflate(R.layout.item_myvenue, null);
		}
		//前台图片
		ImageView mVenueImg = (ImageView) convertView.findViewById(R.id.iv_venue_img);
		//场馆名称
		TextView mVenueName = (TextView) convertView.findViewById(R.id.tv_venue_name);
		//场馆地址
		TextView mVenueddress = (TextView) convertView.findViewById(R.id.tv_venue_address);
		//电话
		TextView mVenuePhone = (TextView) convertView.findViewById(R.id.tv_venue_phone);
		//签到时间
		TextView mSignTime = (TextView) convertView.findViewById(R.id.tv_teaching_time);
		TextView tv_signtxt = (TextView) convertView.findViewById(R.id.tv_signtxt);
		LinearLayout layout = (LinearLayout) convertView.findViewById(R.id.ll_layout);
		
		 
		 VenueEntity mVenueEntity = VenueList.get(position);
		mVenueName.setText(mVenueEntity.getVenueName());
		mVenueddress.setText(mVenueEntity.getAddress());
		mVenuePhone.setText(mVenueEntity.getReceptionPhone());
		
		// A sign time of 0 means no sign-in. The time and its label tv_signtxt are then both
		// hidden, so no 1970 date is shown; a recycled row shows them again for a sign-in.
		if(mVenueEntity.getSignTime()!=0){
			long signTime = mVenueEntity.getSignTime(); 
			// The sign time is in milliseconds; for example, 1000 shows as 1970-01-01 00:00:01 in
			// UTC.
			SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			String date=sdf.format(new Date(signTime));
			mSignTime.setText(date);
			mSignTime.setVisibility(View.VISIBLE);
			tv_signtxt.setVisibility(View.VISIBLE);
		} else {
			mSignTime.setVisibility(View.GONE);
			tv_signtxt.setVisibility(View.GONE);
		}
		// Writes the full photo address to the log under the tag "111" before loading it.
		Log.i("111", AccessTools.getCommonIP()+mVenueEntity.getReceptionPhoto());
		if(imageLoader!=null){
			// The photo address is the common server prefix followed by the photo path, with no
			// "!s1" suffix, unlike the coach and order images.
			imageLoader.displayImage(AccessTools.getCommonIP()+mVenueEntity.getReceptionPhoto(), mVenueImg);
		}
		return convertView;
	}

}
