/*
 * Lists venues. Each row from item_venue shows the venue name, address and reception phone, plus a
 * front-desk photo. The photo is loaded through the image loader returned by the NetSportApp
 * instance.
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
import com.example.netsports.browser.NetSportApp;
import com.example.netsports.browser.utils.AccessTools;
import com.ixnoria.netsports.browser.user.entity.VenueEntity;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 场馆
 */
public class VenueAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	private	 ImageLoader imageLoader = ImageLoader.getInstance();
	private List<VenueEntity> VenueList;
	public VenueAdapter(Context context, List<VenueEntity> list){
		this.context = context;
		this.VenueList = list;
		inflater = LayoutInflater.from(context);
	}
	@Override
	public int getCount() {
		// A null list gives zero rows, so the list view stays empty.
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
		// A recycled row has its three text views and its image rewritten below for the current
		// venue.
		if(convertView == null){
			convertView = inflater.inflate(R.layout.item_venue, null);
		}
		//前台图片
		ImageView mVenueImg = (ImageView) convertView.findViewById(R.id.iv_venue_img_);
		//场馆名称
		TextView mVenueName = (TextView) convertView.findViewById(R.id.tv_venue_name_);
		//场馆地址
		TextView mVenueddress = (TextView) convertView.findViewById(R.id.tv_venue_address_);
		//电话
		TextView mVenuePhone = (TextView) convertView.findViewById(R.id.tv_venue_phone_);
		LinearLayout layout = (LinearLayout) convertView.findViewById(R.id.ll_layout);
		VenueEntity mVenueEntity = VenueList.get(position);
		mVenueName.setText(mVenueEntity.getVenueName());
		mVenueddress.setText(mVenueEntity.getAddress());
		mVenuePhone.setText(mVenueEntity.getReceptionPhone());
		// The photo address is the common server prefix followed by the reception photo path, with
		// no size suffix.
		String photoUrl = AccessTools.getCommonIP()+mVenueEntity.getReceptionPhoto();
		// The cast requires the application instance to be a NetSportApp; any other type throws
		// ClassCastException here.
		NetSportApp app = (NetSportApp) NetSportApp.getInstance(); 
		app.getImageLoader().displayImage(photoUrl, mVenueImg);
		
		return convertView;
	}

}
