/*
 * Shows a training program's summary and schedule as two ViewPager pages kept in step with a radio
 * group. The id is read from the intent into the static programId before anything else; a missing
 * programID extra reads as 0. Back returns and the person icon opens PersonActivity.
 */
package com.ixnoria.netsports.browser.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import com.example.netsports.R;
import com.example.netsports.browser.BaseActivity;
import com.example.netsports.browser.module.launcher.PersonActivity;
import com.ixnoria.netsports.browser.user.fragment.TP_ScheduleFragment;
import com.ixnoria.netsports.browser.user.fragment.TP_SummaryFragment;

/**
 * A training program's data: its summary and its schedule, one page each.
 */
public class TrainingProgramDataActivity extends BaseActivity implements View.OnClickListener,
		RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener {

	/** The program shown; read by the two fragments when they are created. */
	public static int programId = -1;

	/**
	 * Both set in onCreate and read by the listener callbacks, which cross-update them.
	 */
	private ViewPager mViewPager;
	private RadioGroup mRadioGroup;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// set before super.onCreate, which may restore the fragments
		programId = getIntent().getExtras().getInt("programID");
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_training_program_data);
		ImageView back = (ImageView) findViewById(R.id.app_login_back_iv);
		back.setOnClickListener(this);
		findViewById(R.id.app_login_person_iv).setOnClickListener(this);
		mRadioGroup = (RadioGroup) findViewById(R.id.venue_radiogroup);
		mRadioGroup.setOnCheckedChangeListener(this);
		mViewPager = (ViewPager) findViewById(R.id.venue_viewpage);
		// getItem builds a new fragment only when the manager has none for that position; after a
		// restore the existing ones are reused.
		mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
			@Override
			public Fragment getItem(int position) {
				return position == 0 ? new TP_SummaryFragment() : new TP_ScheduleFragment();
			}

			@Override
			public int getCount() {
				return 2;
			}
		});
		mViewPager.setOnPageChangeListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.app_login_back_iv:
			onBackPressed();
			break;
		case R.id.app_login_person_iv:
			// Opens PersonActivity on top, leaving this screen in the back stack.
			startActivity(new Intent(this, PersonActivity.class));
			break;
		default:
			break;
		}
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Any id other than rb_live, rb_learn included, shows page 0.
		mViewPager.setCurrentItem(checkedId == R.id.rb_live ? 1 : 0);
	}

	@Override
	public void onPageSelected(int position) {
		// Page 1 checks rb_live and page 0 rb_learn; each side is set to what the other already
		// shows, so the exchange stops.
		mRadioGroup.check(position == 1 ? R.id.rb_live : R.id.rb_learn);
	}

	/**
	 * Required by OnPageChangeListener; scrolling needs no handling here.
	 */
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
