/*
 * Shows a grid view from the activity_coach_item layout, filled by a CoachAdapter.
 */
package com.example.netsports.browser.module.coach;

import android.app.Activity;
import android.os.Bundle;
import android.widget.GridView;

import com.example.netsports.R;

public class CoachItemActivity extends Activity {
	
	CoachAdapter mCoachAdapter;
	
	GridView mCoachItemTimeGv;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_coach_item);
		
		mCoachItemTimeGv = (GridView)findViewById(R.id.coach_item_time_gv);
		
		// The adapter gets the application context rather than the activity, so it does not hold a
		// reference to this screen.
		mCoachAdapter = new CoachAdapter(this.getApplicationContext());
		
		mCoachItemTimeGv.setAdapter(mCoachAdapter);
	}

}
