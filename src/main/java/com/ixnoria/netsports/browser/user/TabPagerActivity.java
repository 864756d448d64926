/*
 * Lets a subclass build a two-tab screen with one call: setUpTabs sets the layout, pages the given
 * fragments and links the pager with the radio group so each follows the other.
 */
package com.ixnoria.netsports.browser.user;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.RadioGroup;

import com.example.netsports.R;
import com.example.netsports.browser.BaseActivity;

/**
 * Base of the user's two-tab screens: a ViewPager of two fragments whose page follows the
 * RadioGroup's rb_learn/rb_live buttons, and the other way round.
 */
public abstract class TabPagerActivity extends BaseActivity {

	/**
	 * Call from onCreate; the layout needs the group, the pager and rb_learn and rb_live, which
	 * reach only pages 0 and 1.
	 */
	protected void setUpTabs(int layout, int groupId, int pagerId, final Fragment... pages) {
		setContentView(layout);
		final RadioGroup group = (RadioGroup) findViewById(groupId);
		final ViewPager pager = (ViewPager) findViewById(pagerId);
		pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {

			@Override
			public Fragment getItem(int position) {
				return pages[position];
			}

			@Override
			public int getCount() {
				return pages.length;
			}
		});
		group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
				// Any checked id other than rb_learn selects page 1.
				pager.setCurrentItem(checkedId == R.id.rb_learn ? 0 : 1);
			}
		});
		pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				// Each listener sets the other side to the state it already matches, so the round
				// trip ends after one step.
				group.check(position == 0 ? R.id.rb_learn : R.id.rb_live);
			}
		});
	}
}
