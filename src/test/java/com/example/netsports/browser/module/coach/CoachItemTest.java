/*
 * Checks that CoachItemActivity opens with a time grid of thirteen cells, showing 09:00 in the
 * first cell and 21:00 in the last.
 */
package com.example.netsports.browser.module.coach;

import static org.junit.Assert.assertEquals;

import android.widget.GridView;
import android.widget.TextView;

import com.example.netsports.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CoachItemTest {

	@Test
	public void opensOnTheLessonHoursOfTheDay() {
		CoachItemActivity coach = Robolectric.buildActivity(CoachItemActivity.class).setup().get();
		GridView grid = (GridView) coach.findViewById(R.id.coach_item_time_gv);
		// The children of the laid-out GridView are the cells that setup drew, so this counts what
		// is actually on screen.
		assertEquals(13, grid.getChildCount());
		assertEquals("09:00", ((TextView) grid.getChildAt(0)).getText().toString());
		assertEquals("21:00", ((TextView) grid.getChildAt(12)).getText().toString());
	}
}
