package com.example.netsports.browser.module.stadium;

import android.content.Context;

import com.example.netsports.browser.BaseDataAdapter;

/**
 * The course grid of the venue page.
 */
public class StadiumCourseAdapter extends BaseDataAdapter<Object> {

	public StadiumCourseAdapter(Context context) {
		super(context);
	}
}
