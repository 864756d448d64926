/*
 * Lets a list take the height of all its rows.
 */
package com.example.netsports.common.widget.wheel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * A ListView that is as tall as all its rows, for a list inside a row of another list.
 */
public class FxdListView extends ListView {

	public FxdListView(Context context) {
		super(context);
	}

	public FxdListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// MAX_VALUE >> 2 is the largest size a MeasureSpec can hold beside its two mode bits;
		// AT_MOST with it lets all rows be measured.
		super.onMeasure(widthMeasureSpec,
				MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
	}
}
