package com.example.netsports.browser.module.stadium;

import android.content.Context;

import com.example.netsports.browser.BaseDataAdapter;

/**
 * The facility grid of the venue page.
 */
public class StadiumAdapter extends BaseDataAdapter<Object> {

	public StadiumAdapter(Context context) {
		super(context);
	}
}
