package com.ixnoria.netsports.browser.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UserTest {

	private static <T extends Activity> T start(Class<T> screen) {
		return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup().get();
	}

	private static String text(View view) {
		return ((TextView) view).getText().toString();
	}

	/** Waits for the list to show rows, or its empty view, and returns the first row (or null). */
	private static View firstRow(Activity screen, final int list, final int empty) throws Exception {
		final View root = screen.findViewById(android.R.id.content);
		AppTest.waitFor(() -> root.findViewById(empty).getVisibility() == View.VISIBLE
				|| ((ListView) root.findViewById(list)).getAdapter() != null
				&& root.findViewById(list).getVisibility() == View.VISIBLE);
		ListView lv = (ListView) root.findViewById(list);
		return lv.getAdapter() == null || lv.getAdapter().isEmpty() ? null : lv.getAdapter().getView(0, null, lv);
	}

	private static void post(String path, String json) throws Exception {
		HttpURLConnection conn = (HttpURLConnection) new URL(AccessTools.getCommonIP() + path).openConnection();
		conn.setRequestMethod("POST");
		conn.setDoOutput(true);
		conn.setRequestProperty("Content-Type", "application/json");
		OutputStream out = conn.getOutputStream();
		out.write(json.getBytes("UTF-8"));
		out.close();
		assertEquals(200, conn.getResponseCode());
	}

	@Test
	public void personCentreShowsTheAccountAndOpensEachScreen() throws Exception {
		PersonActivity anonymous = start(PersonActivity.class);
		assertEquals(LoginActivity.class.getName(),
				shadowOf(anonymous).getNextStartedActivity().getComponent().getClassName());
		assertTrue(anonymous.isFinishing());

		Account account = AppTest.login("13909000001");
		PersonActivity person = start(PersonActivity.class);
		assertEquals("13909000001", text(person.findViewById(R.id.tv_user_phone)));
		assertEquals(account.getUserPoint(), text(person.findViewById(R.id.tv_userpoint)));
		assertEquals("未购买会员卡", text(person.findViewById(R.id.tv_user_product)));
		int[] entries = { R.id.ll_personorder, R.id.app_person_course_reel_ll, R.id.app_person_drillsystem_iv,
				R.id.app_person_milepost_iv, R.id.app_person_venue_iv, R.id.app_person_coach_ll,
				R.id.app_person_integral_iv, R.id.app_person_training_program_ll };
		Class<?>[] screens = { MyOrderActivity.class, CourseReelActivity.class, ScheduledCourseActivity.class,
				PersonMilepostActivity.class, VenueActivity.class, CoachActivity.class, IntegralActivity.class,
				TrainingProgramActivity.class };
		Intent next = null;
		for (int i = 0; i < entries.length; i++) {
			person.findViewById(entries[i]).performClick();
			AppTest.pass(0);
			next = shadowOf(person).getNextStartedActivity();
			assertEquals(screens[i].getName(), next.getComponent().getClassName());
		}
		assertEquals(Integer.parseInt(account.getUserId()), next.getExtras().getInt("userId"));
	}

	@Test
	public void integralTabsOpenBothPages() throws Exception {
		IntegralActivity points = start(IntegralActivity.class);
		ViewPager pager = (ViewPager) points.findViewById(R.id.integral_viewpage);
		assertTrue(points.findViewById(R.id.get_in_listview).isShown());
		assertTrue(points.findViewById(R.id.con_in_listview).isShown());
		points.findViewById(R.id.rb_live).performClick();
		assertEquals(1, pager.getCurrentItem());
		pager.setCurrentItem(0);
		assertTrue(((RadioButton) points.findViewById(R.id.rb_learn)).isChecked());
	}
}
