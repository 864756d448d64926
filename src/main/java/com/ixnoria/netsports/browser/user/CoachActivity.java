/*
 * Sets up a two-tab pager over the coach fragments through TabPagerActivity.
 */
package com.ixnoria.netsports.browser.user;

import android.os.Bundle;

import com.example.netsports.R;
import com.ixnoria.netsports.browser.user.fragment.MyCoachFragmeent;
import com.ixnoria.netsports.browser.user.fragment.CollectionCoachFragmeent;

/**
 * 我的教练: coaches who taught the user and collected coaches, in two tabs.
 */
public class CoachActivity extends TabPagerActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Order matters: the first fragment is page 0, tied to rb_learn, the second to rb_live.
		setUpTabs(R.layout.activity_coach, R.id.venue_radiogroup, R.id.coach_viewpage, new MyCoachFragmeent(), new CollectionCoachFragmeent());
	}
}
