/*
 * Feeds venue search results to a ListView. The activity hands over its list at construction and
 * later replaces it through setData. Each row shows the venue name, address and good and bad
 * counts. The reception photo is loaded from the common server address only when the venue has a
 * photo object.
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
import com.example.netsports.browser.model.SearchVenueCheck;
import com.example.netsports.browser.module.music.MusicTypeAdapter;
import com.example.netsports.browser.utils.AccessTools;

import java.util.ArrayList;
import java.util.List;

public class SearchMainVenueAdapter extends BaseAdapter{
	//Search场馆查询
	private List<SearchVenueCheck> venueSearchList = new ArrayList<SearchVenueCheck>();
	
	private static final String TAG = MusicTypeAdapter.class.getSimpleName();
	private Context mContext;
	public SearchMainVenueAdapter(Context mctx,List<SearchVenueCheck> listData) {
		mContext = mctx;
		// Keeps the caller's list reference, so the activity's list is the one being shown.
		venueSearchList = listData;
	}
	
	/**
	 * Only replaces the reference. SearchhandlevenueResponse calls notifyDataSetChanged right
	 * after it.
	 */
	public void setData(List<SearchVenueCheck> listdata){
		venueSearchList = listdata;
		Logs.i(TAG, "mMusicTypeList.size() = ="+venueSearchList.size());
	}

	@Override
	public int getCount() {
		return venueSearchList.size();
	}

	@Override
	public Object getItem(int position) {
		return venueSearchList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		 ViewHolder holder;
		 // The first use of a row inflates it and caches its child views in a ViewHolder. Recycled
		 // rows reuse the holder stored in their tag.
		 if (convertView == null) {
				holder = new ViewHolder();
				convertView = LayoutInflater.from(mContext).inflate(R.layout.item_search_venue_check_layout,null);
				// item_search_venue_check_layout
				holder.Imagephoto = (ImageView)convertView.findViewById(R.id.training_img);
				holder.title = (TextView)convertView.findViewById(R.id.tv_training_show);
				holder.address = (TextView)convertView.findViewById(R.id.tv_content);
				holder.ImageHappy = (ImageView)convertView.findViewById(R.id.venue_happy);
				holder.happyCount = (TextView)convertView.findViewById(R.id.nice_venue_tv);
				holder.ImageBad = (ImageView)convertView.findViewById(R.id.venue_bad);
				holder.badCount = (TextView)convertView.findViewById(R.id.bad_venue_tv);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder)convertView.getTag();
			}
		SearchVenueCheck venue = venueSearchList.get(position);
		holder.title.setText(venue.getVenuename());
		holder.address.setText(venue.getAddress());
		// String.valueOf makes the count text. If the count were an int, setText(int) would read
		// it as a resource id.
		holder.happyCount.setText(String.valueOf(venue.getTopCount()));
		holder.badCount.setText(String.valueOf(venue.getStepCount()));
		// Loads the image only when the venue has a photo object, then joins the common IP and the
		// reception photo path, for example the IP plus "/venue/a.jpg".
		if (venue.getPhoto() != null) {
			((NetSportApp) NetSportApp.getInstance()).getImageLoader()
					.displayImage(AccessTools.getCommonIP() + venue.getPhoto().getReceptionphoto(), holder.Imagephoto);
		}
		return convertView;
	}
	
	class ViewHolder {
		ImageView Imagephoto;
		TextView title;
		TextView address;
		ImageView ImageHappy;
		TextView happyCount;
		ImageView ImageBad;
		TextView badCount;
	}
}
