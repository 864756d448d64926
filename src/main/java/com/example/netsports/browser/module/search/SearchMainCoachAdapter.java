/*
 * Feeds coach search results to a ListView. The activity passes the list in at construction and
 * later swaps it through setData. Each row reuses the venue result row layout and shows the
 * coach's photo, loaded by the app's image loader from a path joined to the common server address.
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
import com.example.netsports.browser.model.SearchCoachCheck;
import com.example.netsports.browser.utils.AccessTools;

import java.util.ArrayList;
import java.util.List;

public class SearchMainCoachAdapter extends BaseAdapter{

	private static final String TAG = SearchMainCoachAdapter.class.getSimpleName();
	
	/**
	 * Holds the caller's list reference, not a copy, so the list the activity passes in is the one
	 * shown.
	 */
	private List<SearchCoachCheck> coachSearchList = new ArrayList<SearchCoachCheck>();

	private Context mContext;
	public SearchMainCoachAdapter(Context mctx,List<SearchCoachCheck> listData) {
		mContext = mctx;
		coachSearchList = listData;
	}
	
	/**
	 * Only replaces the reference. The caller must then call notifyDataSetChanged, as
	 * SearchhandleCocahResponse does.
	 */
	public void setData(List<SearchCoachCheck> listdata){
		coachSearchList = listdata;
		Logs.i(TAG, "mMusicTypeList.size() = ="+coachSearchList.size());
	}

	@Override
	public int getCount() {
		return coachSearchList.size();
	}

	@Override
	public Object getItem(int position) {
		return coachSearchList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The list position doubles as the item id, so ids have no meaning across reloads.
		return position;
	}

	/**
	 * A coach row: face, name, address, good and bad counts, in the venue result's row layout.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A recycled row already holds its ViewHolder in the tag, which saves the findViewById
		// lookups on each scroll.
		if (convertView == null) {
			holder = new ViewHolder();
			// Inflating with a null parent means the root's layout parameters from the XML are not
			// applied.
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_search_venue_check_layout, null);
			holder.face = (ImageView)convertView.findViewById(R.id.training_img);
			holder.name = (TextView)convertView.findViewById(R.id.tv_training_show);
			holder.address = (TextView)convertView.findViewById(R.id.tv_content);
			holder.happyCount = (TextView)convertView.findViewById(R.id.nice_venue_tv);
			holder.badCount = (TextView)convertView.findViewById(R.id.bad_venue_tv);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder)convertView.getTag();
		}
		SearchCoachCheck coach = coachSearchList.get(position);
		holder.name.setText(coach.getCoachname());
		holder.address.setText(coach.getAddress());
		// String.valueOf turns the count into text. If the count were an int, setText(int) would
		// read it as a string resource id.
		holder.happyCount.setText(String.valueOf(coach.getTopCount()));
		holder.badCount.setText(String.valueOf(coach.getStepCount()));
		((NetSportApp) NetSportApp.getInstance()).getImageLoader()
				.displayImage(AccessTools.getCommonIP() + coach.getCoachfaceAddress(), holder.face);
		// The photo URL is the common IP followed by the face path from the reply, for example the
		// IP plus "/img/a.jpg".
		return convertView;
	}

	class ViewHolder {
		ImageView face;
		TextView name;
		TextView address;
		TextView happyCount;
		TextView badCount;
	}

}
