package com.example.netsports.browser.module.album.venue;

import android.content.Context;

import com.example.netsports.browser.BaseDataAdapter;

import java.util.List;

/**
 * The grid of a venue's photos, one address each.
 */
public class PhotoAdapter extends BaseDataAdapter<String> {

	public PhotoAdapter(Context context, List<String> list) {
		super(context, list);
	}
}
