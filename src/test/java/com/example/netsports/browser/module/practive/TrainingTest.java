/*
 * Drives the training screens through Robolectric against the server that AppTest.server() starts
 * before every test, checking both what each screen shows and which activity it launches next. The
 * helpers read TextViews by id, take the next started intent and check its target class, click
 * list rows, build activities through a full setup, and poll the server for a user's collected
 * plans. Screen data arrives asynchronously, so every check on loaded content sits behind
 * AppTest.waitFor, and the banner's timer is advanced by idling the main Looper. Robolectric only
 * records launches, so a test opens the next screen itself by passing the captured intent to open.
 */
package com.example.netsports.browser.module.practive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.example.netsports.AppTest;
import com.example.netsports.R;
import com.example.netsports.browser.model.Account;
import com.example.netsports.browser.model.ActionItem;
import com.example.netsports.browser.utils.AccessTools;
import com.ixnoria.netsports.browser.user.TrainingProgramActivity;
import com.ixnoria.netsports.browser.user.TrainingProgramDataActivity;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The training screens against the stand-in server's seed plans. */
@RunWith(RobolectricTestRunner.class)
public class TrainingTest {

	@Before
	public void startServer() {
		// Runs before every test, so each screen's requests have a server to answer them.
		AppTest.server();
	}

	private static String text(Activity a, int id) {
		// A missing id gives null and a NullPointerException, and a view that is not a TextView
		// gives a ClassCastException; either one fails the test at this read.
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static String text(View v, int id) {
		// Same read scoped to one view, used for fields inside a single list row.
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	private static Intent next(Activity a, Class<?> expected) {
		// The shadow keeps started intents in a queue, and each call takes one off it, so clicks
		// and next calls must happen in the same order. If nothing was started the intent is null
		// and the next line throws.
		Intent intent = shadowOf(a).getNextStartedActivity();
		// Compares class names because the intent carries only a component name, not a Class
		// object.
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		return intent;
	}

	private static void tapRow(AbsListView list, int position) {
		// getChildAt indexes the laid-out children, which match adapter positions only while the
		// list is scrolled to the top; the position is also passed as the row id the listener
		// receives.
		list.performItemClick(list.getChildAt(position), position, position);
	}

	private static <T extends Activity> T open(Class<T> type, Intent intent) {
		// setup runs create, start, postCreate, resume and visible, so the screen has already
		// issued its loading work when this returns.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	private static Intent programData(int programId) {
		// Uses the same programID extra that the list screens put, as the getInt("programID")
		// assertions in the tests show.
		Intent intent = new Intent();
		intent.putExtra("programID", programId);
		return intent;
	}

	/** The user's collected plans as the server lists them, to wait for a collect request to land. */
	private static String collected(int userId) throws Exception {
		// The base address comes from AccessTools.getCommonIP(), the same place the app takes it
		// from, so this poll reaches the same server the screens talk to.
		URL url = new URL(AccessTools.getCommonIP() + "/api/rest/training/getUserCollectionTraining/" + userId);
		try (InputStream in = url.openStream()) {
			// Reads the whole body as UTF-8 text; callers only look for a plan title in it, so no
			// JSON is parsed here.
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	private static int selectedDot(ViewGroup dots) {
		// Returns the index of the first dot whose drawable was created from point_selected, or -1
		// when none is; this relies on the shadow remembering the resource id each drawable came
		// from.
		for (int i = 0; i < dots.getChildCount(); i++) {
			ImageView dot = (ImageView) dots.getChildAt(i);
			if (shadowOf(dot.getDrawable()).getCreatedFromResId() == R.drawable.point_selected) {
				return i;
			}
		}
		return -1;
	}

	private static void swipe(View view, float fromX, float toX) {
		long t = SystemClock.uptimeMillis();
		// A down at fromX and an up at toX 50 ms later, both at y 100, with no move events in
		// between, so the view must decide the gesture from these two points alone; 300 to 50 is a
		// 250-pixel move to the left.
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 100, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, toX, 100, 0));
	}

	@Test
	public void homeBannerTurnsNamesAndOpensItsProgramAndTheMenuOpensItsScreens() throws Exception {
		Account account = new Account();
		account.setUserId("61");
		// The account extra carries user id 61, which the collect menu entry must pass on as an
		// int userId.
		ActivityController<PractiveMainActivity> controller = Robolectric.buildActivity(PractiveMainActivity.class,
				new Intent().putExtra("account", account)).setup();
		PractiveMainActivity home = controller.get();
		// The pager is the first child of the banner container.
		final ViewPager pager = (ViewPager) ((ViewGroup) home.findViewById(R.id.convenientBanner)).getChildAt(0);
		// Waits until the pager has an adapter and at least one page attached before counting
		// pages.
		AppTest.waitFor(() -> pager.getAdapter() != null && pager.getChildCount() > 0);
		assertEquals(3, pager.getAdapter().getCount());

		// Advances the main Looper's clock by 3 seconds, in which the banner must turn exactly
		// once, from page 0 to page 1, and show that page's name.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
		assertEquals(1, pager.getCurrentItem());
		assertEquals("胸肩臂塑形计划", text(home, R.id.photo_name_tv));
		// Clicks the pager child at index 1, which must open program 2.
		pager.getChildAt(1).performClick();
		assertEquals(2, next(home, TrainingProgramDataActivity.class).getExtras().getInt("programID"));

		controller.pause();
		// After pause, another 6 seconds of idling must leave the page at 1, so the banner stops
		// turning while the screen is paused.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6000));
		assertEquals(1, pager.getCurrentItem());

		// Each menu entry must launch its own screen; the collect entry also forwards the user id
		// taken from the account.
		home.findViewById(R.id.collect_layout).performClick();
		assertEquals(61, next(home, TrainingProgramActivity.class).getExtras().getInt("userId"));
		home.findViewById(R.id.type_layout).performClick();
		next(home, TypeActivity.class);
		home.findViewById(R.id.all_layout).performClick();
		next(home, AllActivity.class);
	}

	@Test
	public void allProgramsAreCountedAndARowOpensItsProgram() throws Exception {
		AllActivity all = open(AllActivity.class, new Intent());
		// The count label only matches once the server's list of five programs has arrived.
		AppTest.waitFor(() -> text(all, R.id.all_num_tv).equals("全部 (5)"));
		ListView list = (ListView) all.findViewById(R.id.training_listview_all);
		// More than three children must be laid out before the fourth row can be read.
		AppTest.waitFor(() -> list.getChildCount() > 3);
		assertEquals("核心力量进阶", text(list.getChildAt(3), R.id.tv_training_show));
		assertEquals("增肌塑形", text(list.getChildAt(3), R.id.tv_content));
		// The fourth row opens program 4.
		tapRow(list, 3);
		assertEquals(4, next(all, TrainingProgramDataActivity.class).getExtras().getInt("programID"));
	}

	@Test
	public void aTypeListsItsProgramsWithTheirCountAndARowOpensItsProgram() throws Exception {
		TypeActivity types = open(TypeActivity.class, new Intent());
		// Four types are expected in both the label and the list.
		AppTest.waitFor(() -> text(types, R.id.type_num_tv).equals("所有类型  (4)"));
		ListView typeList = (ListView) types.findViewById(R.id.training_listview_type);
		AppTest.waitFor(() -> typeList.getChildCount() == 4);
		assertEquals("增肌塑形", text(typeList.getChildAt(1), R.id.tv_training_type_show));
		tapRow(typeList, 1);

		// The type list screen is opened from the intent the tapped row launched, so it gets
		// exactly the extras that row put.
		TypeListActivity typeList2 = open(TypeListActivity.class, next(types, TypeListActivity.class));
		// The title is checked without waiting, so it must come from the intent rather than from
		// the server.
		assertEquals("增肌塑形", text(typeList2, R.id.type_name_tv_t));
		AppTest.waitFor(() -> text(typeList2, R.id.type_list_num_tv).equals("增肌塑形(2)"));
		ListView plans = (ListView) typeList2.findViewById(R.id.training_listview_type_list);
		AppTest.waitFor(() -> plans.getChildCount() == 2);
		assertEquals("胸肩臂塑形计划", text(plans.getChildAt(0), R.id.tv_training_show));
		// Program 4 also shows up here under the second type, and its row opens the same program
		// id as in the full list.
		assertEquals("核心力量进阶", text(plans.getChildAt(1), R.id.tv_training_show));
		tapRow(plans, 1);
		assertEquals(4, next(typeList2, TrainingProgramDataActivity.class).getExtras().getInt("programID"));
	}

	@Test
	public void programDataShowsSummaryAndScheduleAndAnActionsPhotosFullScreen() throws Exception {
		TrainingProgramDataActivity data = open(TrainingProgramDataActivity.class, programData(1));
		// The type text is the sign that program 1's summary has arrived; the other summary fields
		// are read after it without waiting.
		AppTest.waitFor(() -> text(data, R.id.act_type).equals("减脂燃脂"));
		assertEquals("20分钟", text(data, R.id.act_time));
		assertEquals("全身", text(data, R.id.act_position));
		assertEquals("初级", text(data, R.id.act_hard));

		// The second tab must move the pager to page 1, where the schedule list lives.
		data.findViewById(R.id.rb_live).performClick();
		assertEquals(1, ((ViewPager) data.findViewById(R.id.venue_viewpage)).getCurrentItem());
		ListView schedule = (ListView) data.findViewById(R.id.plan_listview_lv);
		// Three schedule entries, with at least two rows laid out so the second one can be read.
		AppTest.waitFor(() -> schedule.getAdapter().getCount() == 3 && schedule.getChildCount() > 1);
		assertEquals("开合跳", text(schedule.getChildAt(0), R.id.content_2));
		// The second schedule row holds a nested list of three actions.
		View cycle = schedule.getChildAt(1);
		assertEquals("3组", text(cycle, R.id.top_2));
		ListView cycleActions = (ListView) cycle.findViewById(R.id.menu_act_for_listview);
		assertEquals(3, cycleActions.getChildCount());
		// Tapping the third nested action launches the photo grid with that action as a
		// Serializable item extra.
		tapRow(cycleActions, 2);
		ActionItem highKnees = (ActionItem) next(data, ActionGridPhotoActivity.class).getSerializableExtra("item");
		assertEquals("高抬腿", highKnees.getActionname());

		// A plain schedule row also launches the photo grid; next takes this second launch after
		// the one consumed above.
		tapRow(schedule, 0);
		ActionGridPhotoActivity grid = open(ActionGridPhotoActivity.class, next(data, ActionGridPhotoActivity.class));
		GridView photos = (GridView) grid.findViewById(R.id.gridview_action_photo);
		AppTest.waitFor(() -> photos.getChildCount() == 2);
		// Tapping the second photo opens the full-screen viewer.
		tapRow(photos, 1);

		ActionGridPhotoFullActivity full = open(ActionGridPhotoFullActivity.class, next(grid, ActionGridPhotoFullActivity.class));
		// The layout's root holds the flipper at index 0 and the row of dots at index 1.
		ViewGroup flipperView = (ViewGroup) ((ViewGroup) full.findViewById(android.R.id.content)).getChildAt(0);
		ViewFlipper flipper = (ViewFlipper) flipperView.getChildAt(0);
		ViewGroup dots = (ViewGroup) flipperView.getChildAt(1);
		assertEquals(2, flipper.getChildCount());
		// Even though the second photo was tapped, the viewer starts on the first image with the
		// first dot selected.
		assertEquals(0, selectedDot(dots));
		swipe(flipperView, 300, 50);
		assertEquals(1, flipper.getDisplayedChild());
		assertEquals(1, selectedDot(dots));
		// A second left swipe on the last image leaves it there, so the viewer does not wrap
		// around.
		swipe(flipperView, 300, 50);
		assertEquals(1, flipper.getDisplayedChild());
		// A right swipe goes back, and the dot follows to index 0.
		swipe(flipperView, 50, 300);
		assertEquals(0, selectedDot(dots));

		// restored after the process was killed, the full-screen photos have no list: back to the grid
		ActionGridPhotoActivity.mlist = null;
		// With the static list cleared and no extras, the viewer must finish itself while it is
		// being created.
		assertTrue(open(ActionGridPhotoFullActivity.class, new Intent()).isFinishing());
	}

	@Test
	public void collectedProgramsListWhatTheHeartCollectedAndASecondTapTakesItOut() throws Exception {
		Account account = AppTest.login("13960000005");
		// The user id is needed as an int for the intent extra and in the URL of the collected
		// poll.
		int userId = Integer.parseInt(account.getUserId());
		TrainingProgramDataActivity data = open(TrainingProgramDataActivity.class, programData(3));
		AppTest.waitFor(() -> text(data, R.id.act_type).equals("瑜伽柔韧"));
		ImageView heart = (ImageView) data.findViewById(R.id.attention_image);
		// The heart turns filled as soon as it is clicked, before the server confirms, so the poll
		// below waits for the collect request to land.
		heart.performClick();
		assertEquals(R.drawable.like_yes14, shadowOf(heart.getDrawable()).getCreatedFromResId());
		AppTest.waitFor(() -> collected(userId).contains("晨间瑜伽唤醒"));
		// A fresh screen for the same program must show the filled heart, so the collected state
		// is read back from the server.
		TrainingProgramDataActivity again = open(TrainingProgramDataActivity.class, programData(3));
		AppTest.waitFor(() -> text(again, R.id.act_type).equals("瑜伽柔韧"));
		ImageView collectedHeart = (ImageView) again.findViewById(R.id.attention_image);
		assertEquals(R.drawable.like_yes14, shadowOf(collectedHeart.getDrawable()).getCreatedFromResId());

		// The controller is kept so the screen can later be sent away and brought back.
		ActivityController<TrainingProgramActivity> controller = Robolectric.buildActivity(TrainingProgramActivity.class,
				new Intent().putExtra("userId", userId)).setup();
		TrainingProgramActivity mine = controller.get();
		AppTest.waitFor(() -> text(mine, R.id.training_tv_pro).equals("所有收藏 (1)"));
		ListView list = (ListView) mine.findViewById(R.id.training_listview);
		AppTest.waitFor(() -> list.getChildCount() == 1);
		assertEquals("晨间瑜伽唤醒", text(list.getChildAt(0), R.id.tv_training_show));
		tapRow(list, 0);
		// The only collected row opens program 3.
		assertEquals(3, next(mine, TrainingProgramDataActivity.class).getExtras().getInt("programID"));

		// Clicking the first screen's heart again removes the plan; that screen was never
		// destroyed, so its listener still works.
		heart.performClick();
		assertEquals(R.drawable.like_no14, shadowOf(heart.getDrawable()).getCreatedFromResId());
		AppTest.waitFor(() -> !collected(userId).contains("晨间瑜伽唤醒"));
		// Leaving and returning must reload the list: the progress bar shows at once, hides when
		// the answer arrives, and the list ends up empty.
		controller.pause().stop().restart().start().resume();
		View progress = mine.findViewById(R.id.progressBar1);
		assertEquals(View.VISIBLE, progress.getVisibility());
		AppTest.waitFor(() -> progress.getVisibility() == View.GONE);
		AppTest.waitFor(() -> list.getChildCount() == 0);
		// A zero adapter count shows the old row was replaced rather than only hidden.
		assertEquals(0, list.getAdapter().getCount());
	}
}
