/*
 * Feeds an AdapterView with images taken from one VenueData, whose id, name and image-address
 * getters each return comma-separated values. setData splits these into parallel arrays and must
 * be called before the adapter is used, because getCount reads address. Each row loads a variant
 * of the image at its position through the shared ImageLoader. A tap posts a
 * VenueFacilityItemEvent with the position and the matching name on the event bus, so name needs
 * at least as many entries as address.
 */
package com.example.netsports.browser.module.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.com.pcgroup.common.android.utils.Logs;

import com.example.netsports.R;
import com.example.netsports.browser.model.VenueData;
import com.example.netsports.browser.model.event.VenueFacilityItemEvent;
import com.example.netsports.common.config.BusProvider;
import com.nostra13.universalimageloader.core.ImageLoader;

public class VenueDetailFacilitysAdapter extends BaseAdapter {
	private Context mContext = null;
	private VenueData mVenueData;
	private static final String TAG = VenueDetailFacilitysAdapter.class.getSimpleName();
	private String Fid;
	private String[] id;
	private String Faddress;
	private String[] address;
	private String Fname;
	private String[] name;
	public VenueDetailFacilitysAdapter(Context mctx,VenueData venueData) {
		mContext = mctx;
		mVenueData = venueData;
		imageLoader = ImageLoader.getInstance();
	}
	private ImageLoader imageLoader = null;
	// Split the comma-separated ids, names and image addresses
	public void setData(){
		Fid = mVenueData.getVenuedataarrays();
		// Worked example: "4,5" gives two ids; trailing empty fields are dropped by String.split.
		id = Fid.split(",");
		Fname = mVenueData.getVenuedataArraysValue();
		name = Fname.split(",");
		Faddress = mVenueData.getAddress();
		address = Faddress.split(",");
	}
	@Override
	public int getCount() {
		return address.length;
	}

	@Override
	public Object getItem(int position) {
		return address[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		Holder holder;
		// Reuses a recycled row and its Holder when one is given and inflates a new row only
		// otherwise.
		if(convertView==null){
			holder = new Holder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_venue_facility_item, null);
			holder.imagePhoto = (ImageView) convertView.findViewById(R.id.facility_image);
			convertView.setTag(holder);
		}else{
			holder = (Holder) convertView.getTag();
		}
		// The stored address gets "!s1" appended before loading; for example "p.jpg" is requested
		// as "p.jpg!s1".
		String url = address[position]+"!s1";
		Logs.i(TAG, "url ="+url);
		imageLoader.displayImage(url, holder.imagePhoto);
		// Rebinding replaces the listener, so a recycled row posts its current position and name.
		holder.imagePhoto.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				BusProvider.getEventBusInstance().post(new VenueFacilityItemEvent(position,name[position]));
			}
		});
		return convertView;
	}
	
	class Holder{
		ImageView imagePhoto;
	}

}
