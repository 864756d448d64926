/*
 * Tests of the start path. LauncherActivity opens the guide on the very first launch, the login
 * screen afterwards, and the welcome screen when a login is stored, and it holds off while paused.
 * AppGuideActivity keeps its dot row in step with the pager and ends on a button that opens login.
 * launch() builds the launcher, waits until it finishes itself and returns the intent it started,
 * so a second call in the same test sees what the first one stored.
 */
package com.example.netsports.browser.module.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.example.netsports.AppTest;
import com.example.netsports.R;
import com.example.netsports.browser.module.guide.AppGuideActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	private Intent launch() throws Exception {
		LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
		// The launcher finishes itself when its delay fires; waiting on that rather than sleeping
		// keeps the test independent of the delay's length.
		AppTest.waitFor(launcher::isFinishing);
		return shadowOf(launcher).getNextStartedActivity();
	}

	@Test
	public void firstLaunchShowsTheGuideAndLaterOnesTheLogin() throws Exception {
		assertEquals(AppGuideActivity.class.getName(), launch().getComponent().getClassName());
		// This runs in the same test, so the preferences written by the first launch are still
		// present.
		assertEquals(LoginActivity.class.getName(), launch().getComponent().getClassName());

		// left during the splash: nothing opens while away; back on it, the next screen opens once
		ActivityController<LauncherActivity> left =
				Robolectric.buildActivity(LauncherActivity.class).setup().pause();
		// Real time passes while the launcher is paused, and nothing may start during it.
		AppTest.pass(1500);
		assertNull(shadowOf(left.get()).getNextStartedActivity());
		left.resume();
		AppTest.waitFor(left.get()::isFinishing);
		assertNotNull(shadowOf(left.get()).getNextStartedActivity());
		// A further 1.2 s brings no second start, so the delay fired once even though the screen
		// paused and resumed.
		AppTest.pass(1200);
		assertNull(shadowOf(left.get()).getNextStartedActivity());
	}

	@Test
	public void storedLoginFlagLeadsToTheWelcomeScreen() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// Both keys are set together: launched skips the guide, and a user id counts as a stored
		// login.
		app.getSharedPreferences("app_utils", Context.MODE_PRIVATE).edit()
				.putBoolean("launched", true).commit();
		app.getSharedPreferences("userid", Context.MODE_PRIVATE).edit()
				.putString("userId", "200").commit();
		assertEquals(LoginFirstActivity.class.getName(), launch().getComponent().getClassName());
	}

	@Test
	public void guideDotsFollowThePageAndTheLastPageLeadsToLogin() {
		AppGuideActivity guide = Robolectric.buildActivity(AppGuideActivity.class).setup().get();
		ViewPager pager = (ViewPager) guide.findViewById(R.id.app_guide_activity_viewpager);
		LinearLayout dots = (LinearLayout) guide.findViewById(R.id.app_guide_page_dot_layout);
		// Three pages have three dots, and the dot for the current page is the disabled one.
		assertEquals(3, dots.getChildCount());
		assertFalse(dots.getChildAt(0).isEnabled());
		// Tapping a dot moves the pager, and the enabled states of the dots swap.
		dots.getChildAt(1).performClick();
		assertEquals(1, pager.getCurrentItem());
		assertFalse(dots.getChildAt(1).isEnabled());
		assertTrue(dots.getChildAt(0).isEnabled());

		pager.setCurrentItem(2);
		// On the last page the dot row is hidden.
		assertEquals(View.GONE, dots.getVisibility());
		View end = null;
		// ViewPager keeps neighbouring pages as children, so each page is searched for the end
		// button, and exactly one may be visible.
		for (int i = 0; i < pager.getChildCount(); i++) {
			View button = pager.getChildAt(i).findViewById(R.id.app_guide_end);
			if (button.getVisibility() == View.VISIBLE) {
				assertTrue(end == null);
				end = button;
			}
		}
		end.performClick();
		assertEquals(LoginActivity.class.getName(),
				shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
		assertTrue(guide.isFinishing());
	}
}
