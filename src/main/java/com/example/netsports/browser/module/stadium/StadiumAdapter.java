/*
 * Shows nine fixed facilities: the constructor adds each name to the base list so the item count
 * matches, and getView takes a position's name and icon from two parallel arrays.
 */
package com.example.netsports.browser.module.stadium;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.netsports.R;
import com.example.netsports.browser.BaseDataAdapter;

/**
 * The facility grid of the venue page: a fixed list of facilities, each an icon over its name.
 */
public class StadiumAdapter extends BaseDataAdapter<Object> {

	private static final String[] NAMES = { "有氧区", "动感单车", "拳击", "CrossFit", "舞蹈", "体操", "淋浴", "泳道",
			"瑜伽" };
	/**
	 * Must stay in step with NAMES: index i of both arrays describes the same facility.
	 */
	private static final int[] ICONS = { R.drawable.aerobic1, R.drawable.bicycle1, R.drawable.boxing1,
			R.drawable.crossfit1, R.drawable.dancing1, R.drawable.gymnastics1, R.drawable.shower1,
			R.drawable.swimlane1, R.drawable.yoga1 };

	public StadiumAdapter(Context context) {
		super(context);
		for (String name : NAMES) {
			addData(name);
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The cell layout's root must be a TextView, since the icon is drawn as its top compound
		// drawable.
		TextView cell = (TextView) (convertView != null ? convertView : mInflater.inflate(
				R.layout.stadium_gridfacility_item, parent, false));
		cell.setText(NAMES[position]);
		cell.setCompoundDrawablesWithIntrinsicBounds(0, ICONS[position], 0, 0);
		return cell;
	}
}
