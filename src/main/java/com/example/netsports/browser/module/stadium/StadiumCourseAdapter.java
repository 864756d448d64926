/*
 * Shows four fixed course names; the constructor adds each to the base list so the item count
 * matches NAMES, and getView reads the text straight from the array.
 */
package com.example.netsports.browser.module.stadium;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.netsports.R;
import com.example.netsports.browser.BaseDataAdapter;

/**
 * The course grid of the venue page: a fixed list of course names.
 */
public class StadiumCourseAdapter extends BaseDataAdapter<Object> {

	private static final String[] NAMES = { "瑜伽", "动感单车", "搏击", "普拉提" };

	public StadiumCourseAdapter(Context context) {
		super(context);
		for (String name : NAMES) {
			addData(name);
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The layout's root must be a TextView; recycled cells are only relabelled.
		TextView cell = (TextView) (convertView != null ? convertView : mInflater.inflate(
				R.layout.stadium_course_grid_item, parent, false));
		cell.setText(NAMES[position]);
		return cell;
	}
}
