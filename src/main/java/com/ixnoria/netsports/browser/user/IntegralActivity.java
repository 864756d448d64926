/*
 * Sets up a two-tab pager over the points fragments through TabPagerActivity.
 */
package com.ixnoria.netsports.browser.user;

import android.os.Bundle;

import com.example.netsports.R;
import com.ixnoria.netsports.browser.user.fragment.GetIntegralFragmeent;
import com.ixnoria.netsports.browser.user.fragment.ConsumptionIntegralFragmeent;

/**
 * 我的积分: points earned and points spent, in two tabs.
 */
public class IntegralActivity extends TabPagerActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// GetIntegralFragmeent is page 0 and follows rb_learn; ConsumptionIntegralFragmeent is
		// page 1, under rb_live.
		setUpTabs(R.layout.activity_integral, R.id.integral_radiogroup, R.id.integral_viewpage, new GetIntegralFragmeent(), new ConsumptionIntegralFragmeent());
	}
}
