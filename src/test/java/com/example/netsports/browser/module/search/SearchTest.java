/*
 * Checks the venue, coach and training search result screens against the server's seed data.
 * search() builds the same extras the main search bar sends, creates the screen, and attaches a
 * DataSetObserver to its list adapter before the rest of the lifecycle runs. The first change
 * notification is taken as the sign that results have arrived. rows() then flattens the laid-out
 * rows into one pipe-separated string, so a single assertion covers all titles, addresses and
 * figures in order.
 */
package com.example.netsports.browser.module.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.example.netsports.AppTest;
import com.example.netsports.R;
import com.example.netsports.browser.module.launcher.PersonActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

	/** Starts a search screen with the main screen's search bar extras and waits for the server's answer. */
	private static <T extends Activity> T search(Class<T> screen, int type, String text, float lat, float lng,
			int listId) throws Exception {
		// Starts the server on each call, because each search builds its own screen.
		AppTest.server();
		Bundle bundle = new Bundle();
		bundle.putInt("searchType", type);
		bundle.putString("EditContent", text);
		bundle.putFloat("lat", lat);
		bundle.putFloat("long", lng);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtras(bundle);
		// Only create runs here, so the adapter must already exist after onCreate and the observer
		// is attached before start, resume and visible; a change delivered before this point would
		// never set the flag.
		ActivityController<T> controller = Robolectric.buildActivity(screen, intent).create();
		T activity = controller.get();
		// A one-element array, because the anonymous observer can only capture an effectively
		// final local.
		final boolean[] answered = {false};
		list(activity, listId).getAdapter().registerDataSetObserver(new DataSetObserver() {
			@Override
			public void onChanged() {
				answered[0] = true;
			}
		});
		controller.start().resume().visible();
		AppTest.waitFor(() -> answered[0]);
		return activity;
	}

	private static ListView list(Activity activity, int listId) {
		return (ListView) activity.findViewById(listId);
	}

	/** The rows' texts as the user sees them: "title|content|third" per row. */
	private static String rows(Activity activity, int listId, int... textIds) {
		ListView list = list(activity, listId);
		// Every result must be laid out as a child, so this helper only works when all rows fit on
		// the screen.
		assertEquals(list.getAdapter().getCount(), list.getChildCount());
		StringBuilder all = new StringBuilder();
		for (int i = 0; i < list.getChildCount(); i++) {
			for (int id : textIds) {
				// Each field's text is followed by a pipe and each row ends with a newline; two
				// fields "a" and "b" give "a|b|\n".
				all.append(((TextView) list.getChildAt(i).findViewById(id)).getText()).append('|');
			}
			all.append('\n');
		}
		return all.toString();
	}

	@Test
	public void venueSearchListsMatchesNearestFirstAndNothingForAnUnknownWord() throws Exception {
		SearchMainActivity venues = search(SearchMainActivity.class, 1, "健身", 39.9042f, 116.4074f,
				R.id.app_search_main_lv);
		assertEquals("王府井全能健身中心|王府井大街88号|236|9|\n"
				+ "天坛社区健身房|天坛东路8号|12|1|\n"
				+ "西单游泳健身会所|西单北大街131号|175|11|\n",
				rows(venues, R.id.app_search_main_lv, R.id.tv_training_show, R.id.tv_content, R.id.nice_venue_tv,
						R.id.bad_venue_tv));
		// The person icon opens PersonActivity, and the back icon finishes the search screen.
		venues.findViewById(R.id.app_login_person_iv).performClick();
		assertEquals(PersonActivity.class.getName(),
				shadowOf(venues).getNextStartedActivity().getComponent().getClassName());
		venues.findViewById(R.id.app_login_back_iv).performClick();
		assertTrue(venues.isFinishing());

		SearchMainActivity none = search(SearchMainActivity.class, 1, "保龄球", 39.9042f, 116.4074f,
				R.id.app_search_main_lv);
		// An unknown word still changes the adapter, otherwise the wait in search would never end,
		// and it leaves no rows.
		assertEquals(0, list(none, R.id.app_search_main_lv).getAdapter().getCount());
		assertEquals(0, list(none, R.id.app_search_main_lv).getChildCount());
	}

	@Test
	public void coachSearchListsCoachesByNameNearestFirst() throws Exception {
		// Next to the 天坛 venue, where 王强 teaches; 王瑜 teaches at 东单.
		SearchMainCoachActivity coaches = search(SearchMainCoachActivity.class, 2, "王", 39.8822f, 116.4066f,
				R.id.app_search_main_coach_lv);
		assertEquals("王强|天坛东路8号|19|1|\n王瑜|东单北大街25号|88|1|\n",
				rows(coaches, R.id.app_search_main_coach_lv, R.id.tv_training_show, R.id.tv_content,
						R.id.nice_venue_tv, R.id.bad_venue_tv));
		coaches.findViewById(R.id.app_login_back_iv).performClick();
		assertTrue(coaches.isFinishing());
	}

	@Test
	public void trainingSearchListsProgramsByTitle() throws Exception {
		// Search type 3 is the training search, and its rows show title, type and duration.
		SearchMainExperlActivity plans = search(SearchMainExperlActivity.class, 3, "瑜伽", 39.9042f, 116.4074f,
				R.id.app_search_main_experl_lv);
		assertEquals("晨间瑜伽唤醒|瑜伽柔韧|15分钟|\n",
				rows(plans, R.id.app_search_main_experl_lv, R.id.tv_training_show, R.id.tv_content, R.id.tv_time));
		plans.findViewById(R.id.app_login_back_iv).performClick();
		assertTrue(plans.isFinishing());
	}
}
