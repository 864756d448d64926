/*
 * Adapts a list of ActionGridPhoto items to grid cells, each an image loaded through the app's
 * shared image loader; setData replaces the whole list through the base class's resetData.
 */
package com.example.netsports.browser.module.practive;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.example.netsports.R;
import com.example.netsports.browser.BaseDataAdapter;
import com.example.netsports.browser.NetSportApp;
import com.example.netsports.browser.model.ActionGridPhoto;
import com.example.netsports.browser.utils.AccessTools;

import java.util.List;

/**
 * The grid of an action's photos.
 */
public class ActionGridPhotoAdapter extends BaseDataAdapter<ActionGridPhoto> {

	public ActionGridPhotoAdapter(Context context, List<ActionGridPhoto> list) {
		super(context, list);
	}

	public void setData(List<ActionGridPhoto> list) {
		resetData(list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Recycled cells are reused; the image below is set on every call, so a reused cell shows
		// this position's photo.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_action_photo_layout, parent, false);
		}
		ImageView photo = (ImageView) convertView.findViewById(R.id.photo_action_url);
		// getPhotoUrl is appended straight to the common server address, so it must be a path on
		// that server.
		String photoUrl = AccessTools.getCommonIP() + getData(position).getPhotoUrl();
		((NetSportApp) NetSportApp.getInstance()).getImageLoader().displayImage(photoUrl, photo);
		return convertView;
	}
}
