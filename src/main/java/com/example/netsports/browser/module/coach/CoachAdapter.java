package com.example.netsports.browser.module.coach;

import android.content.Context;

import com.example.netsports.browser.BaseDataAdapter;

/**
 * The list of the coach item screen.
 */
public class CoachAdapter extends BaseDataAdapter<Object> {

	public CoachAdapter(Context context) {
		super(context);
	}
}
