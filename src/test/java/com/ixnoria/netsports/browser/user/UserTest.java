/*
 * Checks the personal centre and the screens it opens for logged-in users, working with seed data
 * and with data posted to the server beforehand. firstRow waits until a list shows rows or its
 * empty view and builds row 0 straight from the adapter. firstRowOnReturn also leaves and
 * re-enters the screen to show that old rows stay visible until the reload installs a new adapter.
 * post sends JSON the way the screens do and requires a code 200 in the reply.
 */
package com.ixnoria.netsports.browser.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.example.netsports.AppTest;
import com.example.netsports.R;
import com.example.netsports.browser.model.Account;
import com.example.netsports.browser.module.launcher.LoginActivity;
import com.example.netsports.browser.module.launcher.PersonActivity;
import com.example.netsports.browser.utils.AccessTools;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class UserTest {

	private static <T extends Activity> T start(Class<T> screen) {
		// An explicit intent naming the screen, followed by a full setup, so onResume has already
		// run when it returns.
		return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup().get();
	}

	private static String text(View view) {
		return ((TextView) view).getText().toString();
	}

	/** Waits for the list to show rows, or its empty view, and returns the first row (or null). */
	private static View firstRow(Activity screen, final int list, final int empty) throws Exception {
		final View root = screen.findViewById(android.R.id.content);
		// && binds tighter than ||, so this waits for either a visible empty view or a list that
		// both has an adapter and is visible.
		AppTest.waitFor(() -> root.findViewById(empty).getVisibility() == View.VISIBLE
				|| ((ListView) root.findViewById(list)).getAdapter() != null
				&& root.findViewById(list).getVisibility() == View.VISIBLE);
		ListView lv = (ListView) root.findViewById(list);
		// getView with no convertView builds row 0 directly from the adapter, so the check works
		// even if the list has not laid out any children; a missing or empty adapter gives null.
		return lv.getAdapter() == null || lv.getAdapter().isEmpty() ? null : lv.getAdapter().getView(0, null, lv);
	}

	/**
	 * Opens the screen, waits for its rows, leaves and comes back, and returns the first row that
	 * the list still shows while the reload is on its way.
	 */
	private static View firstRowOnReturn(Class<? extends Activity> screen, final int list, int empty) throws Exception {
		ActivityController<? extends Activity> back = Robolectric.buildActivity(screen,
				new Intent(RuntimeEnvironment.getApplication(), screen)).setup();
		firstRow(back.get(), list, empty);
		final ListView lv = (ListView) back.get().findViewById(list);
		// Keeps the adapter from the first load so the wait below can tell when the reload has
		// replaced it.
		final ListAdapter loaded = lv.getAdapter();
		back.pause().stop().restart().start().resume();
		// The row is built from the old adapter right after returning, which shows the list keeps
		// its rows while the reload is in progress.
		View row = lv.getAdapter().getView(0, null, lv);
		// Waits for a different adapter instance, so the reload finishes before the next step; a
		// reload that refilled the same adapter would never end this wait.
		AppTest.waitFor(() -> lv.getAdapter() != loaded);
		return row;
	}

	/** POSTs the JSON to the server as the app's screens do and checks that it is accepted. */
	private static void post(String path, String json) throws Exception {
		HttpURLConnection conn = (HttpURLConnection) new URL(AccessTools.getCommonIP() + path).openConnection();
		conn.setRequestMethod("POST");
		conn.setDoOutput(true);
		conn.setRequestProperty("Content-Type", "application/json");
		OutputStream out = conn.getOutputStream();
		out.write(json.getBytes("UTF-8"));
		out.close();
		// The \A delimiter makes the whole body one token. getInputStream throws on an error
		// status, so a rejected post fails before the reply is checked.
		Scanner reply = new Scanner(conn.getInputStream(), "UTF-8").useDelimiter("\\A");
		assertTrue(reply.next().contains("\"code\":200"));
	}

	@Test
	public void personCentreShowsTheAccountAndOpensEachScreen() throws Exception {
		// Without a login, the personal centre sends the user to LoginActivity and finishes
		// itself.
		PersonActivity anonymous = start(PersonActivity.class);
		assertEquals(LoginActivity.class.getName(),
				shadowOf(anonymous).getNextStartedActivity().getComponent().getClassName());
		assertTrue(anonymous.isFinishing());

		Account account = AppTest.login("13909000001");
		PersonActivity person = start(PersonActivity.class);
		// The fields come from the account logged in just before.
		assertEquals("用户0001", text(person.findViewById(R.id.tv_user_name)));
		assertEquals("13909000001", text(person.findViewById(R.id.tv_user_phone)));
		assertEquals("0", text(person.findViewById(R.id.tv_userpoint)));
		assertEquals("体验会员", text(person.findViewById(R.id.tv_userlevel)));
		assertEquals("未购买会员卡", text(person.findViewById(R.id.tv_user_product)));
		assertEquals("未实名认证", text(person.findViewById(R.id.tv_user_real)));
		// The two arrays are paired by index: the click on each entry must launch the class at the
		// same position.
		int[] entries = { R.id.ll_personorder, R.id.app_person_course_reel_ll, R.id.app_person_drillsystem_iv,
				R.id.app_person_milepost_iv, R.id.app_person_venue_iv, R.id.app_person_coach_ll,
				R.id.app_person_integral_iv, R.id.app_person_training_program_ll };
		Class<?>[] screens = { MyOrderActivity.class, CourseReelActivity.class, ScheduledCourseActivity.class,
				PersonMilepostActivity.class, VenueActivity.class, CoachActivity.class, IntegralActivity.class,
				TrainingProgramActivity.class };
		Intent next = null;
		for (int i = 0; i < entries.length; i++) {
			person.findViewById(entries[i]).performClick();
			next = shadowOf(person).getNextStartedActivity();
			assertEquals(screens[i].getName(), next.getComponent().getClassName());
		}
		// Only the last launch, the training program screen, is checked for the user id extra.
		assertEquals(Integer.parseInt(account.getUserId()), next.getExtras().getInt("userId"));
	}

	@Test
	public void ordersListTheBuiltOrderUnpaid() throws Exception {
		Account account = AppTest.login("13909000002");
		String id = account.getUserId();
		// The profile update is posted before the order is built, and the built order must then
		// appear as the first row, still unpaid.
		post("/api/rest/user/perfectUserData", "{\"id\":" + id + ",\"userIdCart\":\"110101199203034567\"}");
		post("/api/rest/orders/buildOrder", "{\"userId\":" + id
				+ ",\"productId\":31,\"price\":199,\"phone\":\"13909000002\",\"userName\":\"\",\"type\":1,\"bind\":0}");
		View row = firstRow(start(MyOrderActivity.class), R.id.order_listview, R.id.ll_order_null);
		assertEquals("C级季卡 3张", text(row.findViewById(R.id.tv_card_brie)));
		assertEquals("199.0", text(row.findViewById(R.id.tv_payment_price)));
		assertEquals("待支付", text(row.findViewById(R.id.tv_order_state)));
		row = firstRowOnReturn(MyOrderActivity.class, R.id.order_listview, R.id.ll_order_null);
		assertEquals("C级季卡 3张", text(row.findViewById(R.id.tv_card_brie)));
	}

	@Test
	public void courseReelsScheduledCoursesAndMilestones() throws Exception {
		AppTest.login("13909000006");
		// An account with no data gets null rows and an empty milestone view.
		assertEquals(null, firstRow(start(CourseReelActivity.class), R.id.course_reel_listview, R.id.ll_course_rell_null));
		assertEquals(null, firstRow(start(ScheduledCourseActivity.class), R.id.coach_listview, R.id.ll_scheduled_null));
		PersonMilepostActivity milepost = start(PersonMilepostActivity.class);
		assertTrue(milepost.findViewById(R.id.ll_order_null).isShown());
		milepost.findViewById(R.id.app_back).performClick();
		assertTrue(milepost.isFinishing());

		AppTest.login("13909000003");
		View reel = firstRow(start(CourseReelActivity.class), R.id.course_reel_listview, R.id.ll_course_rell_null);
		assertEquals("TV2024060003", text(reel.findViewById(R.id.tv_teachingno)));
		assertEquals("260", text(reel.findViewById(R.id.tv_price)));
		// The start and end times must differ, so the row does not show one value in both fields.
		assertNotEquals(text(reel.findViewById(R.id.tv_starttime)), text(reel.findViewById(R.id.tv_endtim)));
		View course = firstRow(start(ScheduledCourseActivity.class), R.id.coach_listview, R.id.ll_scheduled_null);
		assertEquals("张骑", text(course.findViewById(R.id.tv_coach_name)));
		assertEquals("前门动感单车工作室", text(course.findViewById(R.id.tv_venue_name)));
		assertEquals("等待授课", text(course.findViewById(R.id.txt_state)));
		assertEquals("TV2024060003", text(firstRowOnReturn(CourseReelActivity.class, R.id.course_reel_listview,
				R.id.ll_course_rell_null).findViewById(R.id.tv_teachingno)));
		assertEquals("张骑", text(firstRowOnReturn(ScheduledCourseActivity.class, R.id.coach_listview,
				R.id.ll_scheduled_null).findViewById(R.id.tv_coach_name)));

		AppTest.login("13800138000");
		ScheduledCourseActivity sessions = start(ScheduledCourseActivity.class);
		firstRow(sessions, R.id.coach_listview, R.id.ll_scheduled_null);
		ListView lv = (ListView) sessions.findViewById(R.id.coach_listview);
		View waiting = lv.getAdapter().getView(1, null, lv);
		assertEquals("等待授课", text(waiting.findViewById(R.id.txt_state)));
		// Row 1's view is passed back as the convertView for row 0, whose state text must come out
		// empty, so a reused row must not keep the previous state text.
		assertEquals("", text(lv.getAdapter().getView(0, waiting, lv).findViewById(R.id.txt_state)));
	}

	@Test
	public void venuesShowSignedInAndCollectedOnes() throws Exception {
		Account account = AppTest.login("13909000004");
		// The venue is collected before the screen opens, so the collected list loads it on the
		// first request.
		post("/api/rest/venue/collectionVenue", "{\"userId\":" + account.getUserId() + ",\"venueId\":6}");
		VenueActivity venues = start(VenueActivity.class);
		View signed = firstRow(venues, R.id.lv_venue, R.id.ll_venue_null);
		assertEquals("前门动感单车工作室", text(signed.findViewById(R.id.tv_venue_name)));
		assertTrue(signed.findViewById(R.id.tv_teaching_time).getVisibility() == View.VISIBLE);
		// The same screen holds both lists on separate pages, and each has its own empty view.
		View collected = firstRow(venues, R.id.collectionvenue_listview, R.id.ll_collection_venue_null);
		assertEquals("天坛社区健身房", text(collected.findViewById(R.id.tv_venue_name)));
		venues.findViewById(R.id.rb_live).performClick();
		assertEquals(1, ((ViewPager) venues.findViewById(R.id.venue_viewpage)).getCurrentItem());
		assertEquals("前门动感单车工作室", text(firstRowOnReturn(VenueActivity.class, R.id.lv_venue,
				R.id.ll_venue_null).findViewById(R.id.tv_venue_name)));
	}

	@Test
	public void coachesShowTeachersAndCollectedOnes() throws Exception {
		AppTest.login("13909000005");
		CoachActivity coaches = start(CoachActivity.class);
		View taught = firstRow(coaches, R.id.lv_coach, R.id.ll_coach_null);
		assertEquals("王瑜", text(taught.findViewById(R.id.coach_name)));
		assertEquals("1", text(taught.findViewById(R.id.teaching_number)));
		View collected = firstRow(coaches, R.id.lv_collection_coach, R.id.ll_collection_coach_null);
		assertEquals("刘泳", text(collected.findViewById(R.id.coach_name)));
		// The collected coach row must still be there while the screen reloads after a return.
		assertEquals("刘泳", text(firstRowOnReturn(CoachActivity.class, R.id.lv_collection_coach,
				R.id.ll_collection_coach_null).findViewById(R.id.coach_name)));
	}

	@Test
	public void integralTabsOpenBothPages() throws Exception {
		IntegralActivity points = start(IntegralActivity.class);
		ViewPager pager = (ViewPager) points.findViewById(R.id.integral_viewpage);
		// Both pages' lists are attached and shown before any tab is tapped.
		assertTrue(points.findViewById(R.id.get_in_listview).isShown());
		assertTrue(points.findViewById(R.id.con_in_listview).isShown());
		points.findViewById(R.id.rb_live).performClick();
		assertEquals(1, pager.getCurrentItem());
		// Moving the pager back must check the first tab again, so the tabs and the pager follow
		// each other both ways.
		pager.setCurrentItem(0);
		assertTrue(((RadioButton) points.findViewById(R.id.rb_learn)).isChecked());
	}
}
