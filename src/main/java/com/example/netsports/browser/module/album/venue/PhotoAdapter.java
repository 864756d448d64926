/*
 * Shows a grid of a venue's photos, each cell loading one address.
 */
package com.example.netsports.browser.module.album.venue;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.example.netsports.R;
import com.example.netsports.browser.BaseDataAdapter;
import com.example.netsports.browser.utils.AccessTools;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * The grid of a venue's photos, one address each: paths on the server, as the full-screen viewer
 * (ViewFlipperView) loads them; a tap is handled by the activity.
 */
public class PhotoAdapter extends BaseDataAdapter<String> {

	public PhotoAdapter(Context context, List<String> list) {
		super(context, true, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled cell is reused as it is, and only its image is replaced.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_phone, parent, false);
		}
		ImageView image = (ImageView) convertView.findViewById(R.id.iv_item_img);
		// The full address is the common server prefix joined to the stored path, loaded with the
		// adapter's display options.
		ImageLoader.getInstance().displayImage(AccessTools.getCommonIP() + getData(position), image, options);
		return convertView;
	}
}
