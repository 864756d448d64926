/*
 * Supplies one grid or list row per MusicType. getView inflates the music_item layout only when no
 * recycled row is offered, caches the child views in a ViewHolder stored as the row's tag, then
 * loads the background image from the server base address plus the item's address and splits the
 * title into two labels. The list is held by reference, so callers change it with setData and then
 * call notifyDataSetChanged.
 */
package com.example.netsports.browser.module.music;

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
import com.example.netsports.browser.model.MusicType;
import com.example.netsports.browser.utils.AccessTools;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class MusicTypeAdapter extends BaseAdapter {

	private static final String TAG = MusicTypeAdapter.class.getSimpleName();
	private Context mContext;
	/**
	 * Replaced by the constructor's list; the empty list only exists until then.
	 */
	private List<MusicType> mMusicTypeList = new ArrayList<MusicType>();
	private ImageLoader imageLoader = null;

	/**
	 * Reused by every getView call, so it holds the parts of the most recently bound title only.
	 */
	private String[] entry;

	public MusicTypeAdapter(Context mctx, List<MusicType> listData) {
		super();
		mContext = mctx;
		mMusicTypeList = listData;
		imageLoader = ImageLoader.getInstance();
		Logs.i(TAG, "mMusicTypeList.size = =" + mMusicTypeList.size());
	}

	/**
	 * Swaps the reference without notifying observers; the view keeps its old rows until
	 * notifyDataSetChanged is called.
	 */
	public void setData(List<MusicType> listdata) {
		this.mMusicTypeList = listdata;
		Logs.i(TAG, "mMusicTypeList.size() = =" + mMusicTypeList.size());
	}

	@Override
	public int getCount() {
		return mMusicTypeList.size();
	}

	@Override
	public Object getItem(int position) {
		return mMusicTypeList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids follow row order rather than the item.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A null convertView means no recycled row is available; otherwise the holder saved in the
		// tag avoids repeating the findViewById lookups.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.music_item, null);
			holder.musicBg = (ImageView) convertView
					.findViewById(R.id.music_item_bg);
			holder.mMusicOption = (TextView) convertView
					.findViewById(R.id.app_music_option_tv);
			holder.mMusicOption1 = (TextView) convertView
					.findViewById(R.id.app_music_option1_tv);
			holder.mIntroduce = (TextView) convertView
					.findViewById(R.id.app_music_introduce_tv);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// The image address is relative and is appended to the common server address before
		// loading.
		String imageBgUrl = AccessTools.getCommonIP()
				+ mMusicTypeList.get(position).getAddress();
		Logs.i(TAG, "imageBgUrl = = =" + imageBgUrl);

		((NetSportApp) NetSportApp.getInstance()).getImageLoader()
				.displayImage(imageBgUrl, holder.musicBg);

		// title is stored as "title/name"
		entry = mMusicTypeList.get(position).getTitle().split("/");
		// Only the first two slash-separated parts are used; "Yoga/Relax/Extra" shows "Yoga" as
		// the title and "Relax" as the name, and "Extra" is ignored.
		String title = entry[0];
		String name = entry[1];

		holder.mMusicOption1.setText(name);
		holder.mMusicOption.setText(title);

		return convertView;
	}

	/**
	 * Per-row cache of child views, created once per inflated row and reused through the view tag.
	 */
	class ViewHolder {
		public ImageView musicBg;
		public TextView mMusicOption;
		public TextView mMusicOption1;
		public TextView mIntroduce;
	}
}
