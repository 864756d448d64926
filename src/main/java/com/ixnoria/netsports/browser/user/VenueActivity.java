/*
 * Sets up a two-tab pager over the venue fragments through TabPagerActivity.
 */
package com.ixnoria.netsports.browser.user;

import android.os.Bundle;

import com.example.netsports.R;
import com.ixnoria.netsports.browser.user.fragment.MyVenueFragment;
import com.ixnoria.netsports.browser.user.fragment.CollectionVenueFragment;

/**
 * 我的场馆: signed-in and collected venues, in two tabs.
 */
public class VenueActivity extends TabPagerActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// MyVenueFragment is page 0 under rb_learn, CollectionVenueFragment page 1 under rb_live.
		setUpTabs(R.layout.activity_venue, R.id.venue_radiogroup, R.id.venue_viewpage, new MyVenueFragment(), new CollectionVenueFragment());
	}
}
