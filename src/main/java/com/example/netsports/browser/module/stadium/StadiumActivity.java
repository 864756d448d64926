/*
 * Shows a stadium screen with two sections, facilities and courses, each of which has a collapsed
 * image strip and an expandable grid backed by its own adapter. onCreate inflates the layout, init
 * looks up the views and registers this activity as the click listener for the four arrow icons,
 * and then the adapters are attached to the two grids. onClick then swaps the visibility of a
 * section's strip and grid, and the two sections change independently of each other.
 */
package com.example.netsports.browser.module.stadium;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.example.netsports.R;
import com.example.netsports.browser.BaseActivity;

public class StadiumActivity extends BaseActivity implements View.OnClickListener {
	LinearLayout mStadiumFacilityImageLl;
	RelativeLayout mStadiumFacilityGridLl;
	LinearLayout mStadiumCourseImageLl;
	RelativeLayout mStadiumCourseGridLl;
	LinearLayout mStadiumTrafficLl;
	LinearLayout mStadiumIntroducetitlLl;
	GridView mStadiumFacilityItemGv;
	GridView mStadiumCourseItemGv;
	ImageView mStadiumFacilityDownIv;
	ImageView mStadiumFacilityUpIv;
	ImageView mStadiumCourseUpIv;
	ImageView mStadiumCourseDownIv;
	StadiumAdapter mStadiumFacilityAdapter;
	StadiumCourseAdapter mStadiumCourseAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be inflated before init runs, because findViewById only finds views in
		// the content view that has been set; called earlier, every field would stay null.
		setContentView(R.layout.stadium_item);
		init();
		// Both adapters are attached after init, because the grid fields are only assigned there.
		// Each adapter is built with the application context, not the activity.
		mStadiumFacilityAdapter = new StadiumAdapter(getApplicationContext());
		mStadiumFacilityItemGv.setAdapter(mStadiumFacilityAdapter);
		mStadiumFacilityItemGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			}
		});
		mStadiumCourseAdapter = new StadiumCourseAdapter(getApplicationContext());
		mStadiumCourseItemGv.setAdapter(mStadiumCourseAdapter);
	}

	private void init() {
		mStadiumFacilityImageLl = (LinearLayout) findViewById(R.id.stadium_facility_image_ll);
		mStadiumCourseImageLl = (LinearLayout) findViewById(R.id.stadium_course_image_ll);
		mStadiumFacilityGridLl = (RelativeLayout) findViewById(R.id.stadium_facility_grid_ll);
		mStadiumCourseGridLl = (RelativeLayout) findViewById(R.id.stadium_course_grid_ll);
		mStadiumTrafficLl = (LinearLayout) findViewById(R.id.stadium_traffic_ll);
		mStadiumIntroducetitlLl = (LinearLayout) findViewById(R.id.stadium_introducetitl_ll);
		mStadiumFacilityItemGv = (GridView) findViewById(R.id.stadium_facility_item_gv);
		mStadiumCourseItemGv = (GridView) findViewById(R.id.stadium_course_item_gv);
		mStadiumFacilityDownIv = (ImageView) findViewById(R.id.stadium_facility_down_iv);
		mStadiumFacilityUpIv = (ImageView) findViewById(R.id.stadium_facility_up_iv);
		mStadiumCourseUpIv = (ImageView) findViewById(R.id.stadium_course_up_iv);
		mStadiumCourseDownIv = (ImageView) findViewById(R.id.stadium_course_down_iv);
		// All four arrow icons send their clicks to this activity's onClick, which tells them
		// apart by view id.
		mStadiumFacilityDownIv.setOnClickListener(this);
		mStadiumCourseDownIv.setOnClickListener(this);
		mStadiumFacilityUpIv.setOnClickListener(this);
		mStadiumCourseUpIv.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Each down arrow hides its section's image strip and shows its grid, and each up arrow
		// does the reverse. For example, tapping stadium_facility_down_iv sets the facility strip
		// to GONE and the facility grid to VISIBLE, and leaves the course section as it was.
		switch (v.getId()) {
		case R.id.stadium_facility_down_iv:
			mStadiumFacilityImageLl.setVisibility(View.GONE);
			mStadiumFacilityGridLl.setVisibility(View.VISIBLE);
			break;
		case R.id.stadium_facility_up_iv:
			mStadiumFacilityImageLl.setVisibility(View.VISIBLE);
			mStadiumFacilityGridLl.setVisibility(View.GONE);
			break;
		case R.id.stadium_course_down_iv:
			mStadiumCourseImageLl.setVisibility(View.GONE);
			mStadiumCourseGridLl.setVisibility(View.VISIBLE);
			break;
		case R.id.stadium_course_up_iv:
			mStadiumCourseImageLl.setVisibility(View.VISIBLE);
			mStadiumCourseGridLl.setVisibility(View.GONE);
			break;
		}
	}

}
