/*
 * Lists the lesson hours of a day as text cells, built once in the constructor.
 */
package com.example.netsports.browser.module.coach;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.netsports.browser.BaseDataAdapter;

/**
 * The coach item screen's time grid: one cell per lesson hour of the day, 09:00 to 21:00.
 */
public class CoachAdapter extends BaseDataAdapter<String> {

	private static final int FIRST_HOUR = 9;
	private static final int LAST_HOUR = 21;

	public CoachAdapter(Context context) {
		super(context);
		// Both ends are inclusive, so the grid holds 13 cells, from 09:00 up to 21:00.
		for (int hour = FIRST_HOUR; hour <= LAST_HOUR; hour++) {
			addData(String.format("%02d:00", hour));
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled cell is already a TextView, so only its text is set again.
		TextView timeTv = (TextView) convertView;
		if (timeTv == null) {
			timeTv = new TextView(mContext);
			timeTv.setGravity(Gravity.CENTER);
			timeTv.setTextColor(Color.BLACK);
			timeTv.setPadding(0, 16, 0, 16);
		}
		timeTv.setText(getData(position));
		return timeTv;
	}
}
