/*
 * Tests of SportMainTabActivity against StandInServer's six seed venues: map markers, tabs, venue
 * popups with photos and favourites, the card and certification dialogs that depend on trial and
 * card grade, the server-controlled promo page, the search bar, the QR scanner, and two screens
 * opened directly. Each test first logs in with its own phone through AppTest.login. main() then
 * drains the starts left by login and builds the screen, waiting until all six markers exist.
 * Markers are found by content description, popups by comparing the application's latest
 * PopupWindow before and after a tap, and dialogs through ShadowDialog's latest one.
 */
package com.example.netsports.browser.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.example.netsports.AppTest;
import com.example.netsports.CoachContractActivity;
import com.example.netsports.MipcaActivityCapture;
import com.example.netsports.R;
import com.example.netsports.browser.model.Account;
import com.example.netsports.browser.module.album.venue.VenueAllPhotoActivity;
import com.example.netsports.browser.module.album.venue.VenuePhotoFullActivity;
import com.example.netsports.browser.module.certification.RealNameCertificationActivity;
import com.example.netsports.browser.module.launcher.LoginActivity;
import com.example.netsports.browser.module.music.MusicActivity;
import com.example.netsports.browser.module.pay.BuyCardActivity;
import com.example.netsports.browser.module.practive.PractiveMainActivity;
import com.example.netsports.browser.module.search.SearchMainActivity;
import com.example.netsports.browser.module.search.SearchMainCoachActivity;
import com.example.netsports.browser.module.search.SearchMainExperlActivity;
import com.example.netsports.browser.module.stadium.StadiumActivity;
import com.example.netsports.browser.utils.AccessTools;
import com.example.netsports.browser.utils.AccountUtils;
import com.example.netsports.common.config.Env;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Constructor;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

	/**
	 * Milliseconds in a day, kept as a long because 32 days is 2,764,800,000 ms, more than an int
	 * holds.
	 */
	private static final long DAY = 24L * 60 * 60 * 1000;

	/** Opens the main screen as LoginFirstActivity does and waits for the six seed venues' markers. */
	static SportMainTabActivity main() throws Exception {
		// Pops every start already recorded on the application, so starts made during login are
		// not mistaken for the main screen's.
		while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
		}
		SportMainTabActivity main = Robolectric.buildActivity(SportMainTabActivity.class).setup().get();
		AppTest.waitFor(() -> markers(main).size() == 6);
		return main;
	}

	static List<View> markers(Activity main) {
		ArrayList<View> out = new ArrayList<View>();
		// Each marker carries "marker" in its content description, and the search matches
		// descriptions that contain that text.
		main.findViewById(R.id.spost_bmapView).findViewsWithText(out, "marker", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
		return out;
	}

	static int icon(View marker) {
		// Returns the resource id the marker's bitmap was decoded from, so a test can tell the
		// default icon from the gray one.
		return shadowOf(((BitmapDrawable) ((ImageView) marker).getDrawable()).getBitmap()).getCreatedFromResId();
	}

	static PopupWindow popup() {
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}

	/** Taps the marker of the seed venue at index and waits for the first popup. */
	static View tapVenue(SportMainTabActivity main, int index) throws Exception {
		PopupWindow before = popup();
		markers(main).get(index).performClick();
		// The latest popup changes identity when a new one opens, so comparing references detects
		// it without counting popups.
		AppTest.waitFor(() -> popup() != before);
		return popup().getContentView();
	}

	/** Opens the second popup from the first. */
	static View details(SportMainTabActivity main, int index) throws Exception {
		tapVenue(main, index).findViewById(R.id.popupwindow_simple_linearlayout).performClick();
		// There is no wait here: the second popup is read straight after the click, so it has to
		// open synchronously.
		return popup().getContentView();
	}

	static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/** Clicks a view of the latest dialog. */
	static void tapDialog(int id) {
		ShadowDialog.getLatestDialog().findViewById(id).performClick();
	}

	static Intent next(Activity a, Class<?> screen) {
		Intent i = shadowOf(a).getNextStartedActivity();
		assertEquals(screen.getName(), i.getComponent().getClassName());
		return i;
	}

	@Test
	public void venuesAreMarkedAroundTheFixAndTheTabsOpenTheirScreens() throws Exception {
		Account account = AppTest.login("13940000001");
		SportMainTabActivity main = main();
		View first = markers(main).get(0);
		for (View m : markers(main)) {
			// Before any tab is touched, every marker uses the default icon.
			assertEquals(R.drawable.gym_default_1, icon(m));
		}
		Gallery tabs = (Gallery) main.findViewById(R.id.gallery_tab);
		List<String> seen = new ArrayList<String>();
		for (int i = 0; i < tabs.getChildCount(); i++) {
			View tab = tabs.getChildAt(i);
			String name = text(tab, R.id.tab_item_icon_name_tv);
			// A tab name seen before is skipped, so each distinct tab is clicked only once.
			if (seen.contains(name)) {
				continue;
			}
			seen.add(name);
			tabs.performItemClick(tab, tabs.getPositionForView(tab), 0);
			if (name.equals("找场馆")) {
				// The venue tab reloads the map: six markers again, none of them the original
				// view.
				AppTest.waitFor(() -> markers(main).size() == 6 && !markers(main).contains(first));
			} else {
				// The other two tabs each start a screen that carries the logged-in account as a
				// Serializable extra.
				Intent intent = next(main, name.equals("运动音乐") ? MusicActivity.class : PractiveMainActivity.class);
				assertEquals(account.getUserId(), ((Account) intent.getSerializableExtra("account")).getUserId());
			}
		}
		// There are exactly three distinct tabs, and the venue tab started no screen.
		assertEquals(3, seen.size());
		assertNull(shadowOf(main).getNextStartedActivity());

		// a failed fix (62: location services off) only warns
		Constructor<BDLocation> fix = BDLocation.class.getDeclaredConstructor(int.class, double.class, double.class,
				float.class, String.class, String.class);
		// The constructor is not public, so reflection opens it to build a location result with an
		// error type.
		fix.setAccessible(true);
		((BDLocationListener) main.myListener).onReceiveLocation(fix.newInstance(62, 4.9E-324, 4.9E-324, 0f, null, null));
		assertEquals("定位失败，请确保开启位置服务!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aMarkerOpensTheVenuePopupsPhotosAndFavourite() throws Exception {
		AppTest.login("13940000002");
		SportMainTabActivity main = main();
		View first = tapVenue(main, 0);
		assertEquals("王府井全能健身中心", text(first, R.id.venue_stadium_name_tv));
		assertEquals("王府井大街88号 东城区", text(first, R.id.venue_address_tv));
		assertEquals("010-65120002", text(first, R.id.venue_tel_tv));
		assertEquals("236", text(first, R.id.nice_venue_tv));
		assertEquals("9", text(first, R.id.bad_venue_tv));
		// The distance shows two decimals and km, and this venue lies between 1 and 2 km from the
		// fix.
		assertTrue(text(first, R.id.venue_distance_tv).matches("1\\.\\d\\dkm"));
		assertEquals(R.drawable.icon_venue_grade_a,
				shadowOf(first.findViewById(R.id.venue_grade_iv).getBackground()).getCreatedFromResId());

		first.findViewById(R.id.popupwindow_simple_linearlayout).performClick();
		View second = popup().getContentView();
		// The second popup shows venue 0's photo count and opening hours, with six facilities and
		// four courses.
		assertEquals("7", text(second, R.id.photo_count));
		assertEquals("06:30-23:00", text(second, R.id.detail_stadium_time_tv));
		GridView facilities = (GridView) second.findViewById(R.id.stadium_facility_item_gv);
		assertEquals(6, facilities.getAdapter().getCount());
		assertEquals(4, ((GridView) second.findViewById(R.id.stadium_course_item_gv)).getAdapter().getCount());
		// A facility icon shows its name in a toast with a custom view, so the text is read from
		// that view.
		facilities.getAdapter().getView(1, null, facilities).findViewById(R.id.facility_image).performClick();
		assertEquals("动感单车", ((TextView) ShadowToast.getLatestToast().getView()).getText());
		// The heart toggles: the first tap adds the favourite and the second removes it. Both go
		// to the server, hence the waits.
		second.findViewById(R.id.like_photo_iv).performClick();
		AppTest.waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
		second.findViewById(R.id.like_photo_iv).performClick();
		AppTest.waitFor(() -> "已取消收藏".equals(ShadowToast.getTextOfLatestToast()));

		second.findViewById(R.id.app_stadiumitem_site_iv).performClick();
		VenueAllPhotoActivity photos = Robolectric.buildActivity(VenueAllPhotoActivity.class,
				next(main, VenueAllPhotoActivity.class)).setup().get();
		GridView grid = (GridView) photos.findViewById(R.id.gv_photo);
		assertEquals(7, grid.getAdapter().getCount());
		// Photo 2 of 7 opens full screen, and each of the flipper's first two children holds all
		// seven photos.
		grid.performItemClick(grid.getChildAt(2), 2, 2);
		VenuePhotoFullActivity full = Robolectric.buildActivity(VenuePhotoFullActivity.class,
				next(photos, VenuePhotoFullActivity.class)).setup().get();
		ViewGroup flipper = (ViewGroup) ((ViewGroup) full.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(7, ((ViewGroup) flipper.getChildAt(0)).getChildCount());
		assertEquals(7, ((ViewGroup) flipper.getChildAt(1)).getChildCount());

		// Venue 5 has no photos: its photo screen still opens but only shows a toast.
		details(main, 5).findViewById(R.id.app_stadiumitem_site_iv).performClick();
		Robolectric.buildActivity(VenueAllPhotoActivity.class, next(main, VenueAllPhotoActivity.class)).setup();
		assertEquals("暂无场馆图片", ShadowToast.getTextOfLatestToast());
		// the list that this venue left empty: a tap on the full-screen view changes nothing
		View empty = ((ViewGroup) Robolectric.buildActivity(VenuePhotoFullActivity.class).setup().get()
				.findViewById(android.R.id.content)).getChildAt(0);
		// A leftward swipe from x 300 to 50 on the empty list; reaching the next line without an
		// exception is the check.
		empty.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 300, 100, 0));
		empty.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 50, 100, 0));
		// restored after the process was killed, with no list: back to the grid
		VenueAllPhotoActivity.photoList = null;
		// With the static list null, the screen finishes during setup.
		assertTrue(Robolectric.buildActivity(VenuePhotoFullActivity.class).setup().get().isFinishing());
	}

	@Test
	public void withoutACardTheGradeCheckAsksForCertificationThenForACard() throws Exception {
		String phone = "13940000003";
		Account account = AppTest.login(phone);
		SportMainTabActivity main = main();
		// on trial and not certified: the first resume and the card button offer certification
		tapDialog(R.id.long_next_btn);
		tapVenue(main, 0).findViewById(R.id.pay_card).performClick();
		// The card button's dialog offers certification, and its submit button starts
		// RealNameCertificationActivity.
		tapDialog(R.id.long_sumit_btn);
		next(main, RealNameCertificationActivity.class);

		// certified as RealNameCertificationActivity sends it
		HttpURLConnection c = (HttpURLConnection) new URL(AccessTools.getCommonIP() + "/api/rest/user/perfectUserData")
				.openConnection();
		// The request posts the JSON body the certification screen sends, which sets the ID number
		// on the server without going through the form.
		c.setDoOutput(true);
		c.getOutputStream().write(("{\"id\":" + account.getUserId() + ",\"userIdCart\":\"110101199001011234\"}")
				.getBytes("UTF-8"));
		assertEquals(200, c.getResponseCode());
		// relogin brings the certified record into the stored account, and a fresh main screen
		// then reads it.
		assertEquals("110101199001011234", AppTest.relogin(phone).getUserIdCart());
		main = main();
		assertTrue(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.judge_content_hint)
				.contains("体验期还剩30天"));
		tapDialog(R.id.next_time_btn);
		details(main, 1).findViewById(R.id.sumit_to_sport).performClick();
		// The grade dialog's submit button leads to BuyCardActivity with the account attached.
		tapDialog(R.id.sumit_btn);
		assertEquals(account.getUserId(),
				((Account) next(main, BuyCardActivity.class).getSerializableExtra("account")).getUserId());
	}

	@Test
	public void afterTheTrialAnUncertifiedUserIsSentToCertification() throws Exception {
		// registered 32 days ago: the 30-day trial is over
		StandInServer server = AppTest.server();
		// Logging in on a clock 32 days early makes the account 32 days old once the clock is
		// restored, past the 30-day trial.
		server.advanceClock(-32 * DAY);
		try {
			AppTest.login("13940000004");
		} finally {
			server.advanceClock(32 * DAY);
		}
		SportMainTabActivity main = main();
		// The expired-trial dialog shown on resume is cancelled before the marker is tapped.
		tapDialog(R.id.cancel_btn);
		tapVenue(main, 2).findViewById(R.id.pay_card).performClick();
		tapDialog(R.id.approve_btn);
		next(main, RealNameCertificationActivity.class);
	}

	@Test
	public void aCardUsesVenuesOfItsGradeAndBelowOnly() throws Exception {
		String phone = "13940000005";
		// A grade-2 card is granted on the server, and relogin then stores an account that carries
		// it.
		AppTest.server().grantCard(Integer.parseInt(AppTest.login(phone).getUserId()), 2, "1299");
		Account account = AppTest.relogin(phone);
		SportMainTabActivity main = main();
		List<View> markers = markers(main);
		// Venue 0 is above the card's grade and drawn gray; venues 1 and 2 keep the default icon.
		assertEquals(R.drawable.gym_gray, icon(markers.get(0)));
		assertEquals(R.drawable.gym_default_1, icon(markers.get(1)));
		assertEquals(R.drawable.gym_default_1, icon(markers.get(2)));

		tapVenue(main, 1).findViewById(R.id.pay_card).performClick();
		Dialog booking = ShadowDialog.getLatestDialog();
		// The booking dialog's hint starts a dial to the service number, and i_know_btn then
		// closes the dialog.
		tapDialog(R.id.long_details_content_four_hint);
		Intent dial = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:4000-000-000", dial.getDataString());
		tapDialog(R.id.i_know_btn);
		assertFalse(booking.isShowing());

		tapVenue(main, 0).findViewById(R.id.pay_card).performClick();
		// A venue above the grade is refused with a toast and a dialog that offers an upgrade.
		assertEquals("抱歉，您等级不够", ShadowToast.getTextOfLatestToast());
		Dialog refused = ShadowDialog.getLatestDialog();
		tapDialog(R.id.long_up_btn);
		assertEquals(account.getUserId(),
				((Account) next(main, BuyCardActivity.class).getSerializableExtra("account")).getUserId());
		// Upgrading starts BuyCardActivity with the account and closes the refusal dialog; on a
		// second refusal, the next-time button only closes it.
		assertFalse(refused.isShowing());
		tapVenue(main, 0).findViewById(R.id.pay_card).performClick();
		refused = ShadowDialog.getLatestDialog();
		tapDialog(R.id.grade_no_next_btn);
		assertFalse(refused.isShowing());
	}

	@Test
	public void thePromoPageOpensOnlyWhenTheServerSaysSo() throws Exception {
		StandInServer server = AppTest.server();
		String url = server.baseUrl() + "/media/html/promo.html";
		try {
			// The server marks the page as on. Env.isWeb turning false is the sign that the main
			// screen has handled the server's answer.
			server.setHtml(url, true);
			AppTest.login("13940000006");
			SportMainTabActivity main = main();
			AppTest.waitFor(() -> !Env.isWeb);
			FirstWebViewActivity page = Robolectric.buildActivity(FirstWebViewActivity.class,
					next(main, FirstWebViewActivity.class)).setup().get();
			assertEquals(url, shadowOf((WebView) page.findViewById(R.id.first_web_view)).getLastLoadedUrl());
			page.findViewById(R.id.back_btn).performClick();
			assertTrue(page.isFinishing());

			server.setHtml(url, false);
			AppTest.login("13940000007");
			main = main();
			AppTest.waitFor(() -> !Env.isWeb);
			// Every start recorded by main is drained, and none may be the promo page.
			for (Intent i; (i = shadowOf(main).getNextStartedActivity()) != null;) {
				assertFalse(i.getComponent().getClassName().equals(FirstWebViewActivity.class.getName()));
			}
		} finally {
			// The flag is reset in finally so that later tests see no promo page.
			server.setHtml(null, false);
		}
	}

	static void key(View v, int keyCode) {
		// Both a down and an up event are sent, since a listener may act on either.
		v.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		v.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
	}

	@Test
	public void theSearchBarStartsOneSearchOfItsTypeAndRefusesEmptyText() throws Exception {
		AppTest.login("13940000008");
		SportMainTabActivity main = main();
		assertEquals(View.VISIBLE, main.findViewById(R.id.search_main_rel).getVisibility());
		assertEquals("场馆", text(main.getWindow().getDecorView(), R.id.search_left_choose_btn));

		EditText edit = (EditText) main.findViewById(R.id.search_edit_content);
		// Enter on empty text only shows a toast.
		key(edit, KeyEvent.KEYCODE_ENTER);
		assertEquals("请输入要查询的内容!", ShadowToast.getTextOfLatestToast());
		edit.setText("瑜伽");
		key(edit, KeyEvent.KEYCODE_ENTER);
		Intent search = next(main, SearchMainActivity.class);
		// One Enter starts exactly one search, with no second start.
		assertNull(shadowOf(main).getNextStartedActivity());
		// The default type is 1, and the fix's coordinates travel as float extras compared with
		// zero tolerance.
		assertEquals(1, search.getIntExtra("searchType", 0));
		assertEquals("瑜伽", search.getStringExtra("EditContent"));
		assertEquals(39.9042f, search.getFloatExtra("lat", 0), 0);
		assertEquals(116.4074f, search.getFloatExtra("long", 0), 0);
		// the type menu: 私教 and 训练 open their own search screens
		int[] menus = { R.id.menu_cocah, R.id.menu_expse };
		Class<?>[] screens = { SearchMainCoachActivity.class, SearchMainExperlActivity.class };
		for (int i = 0; i < 2; i++) {
			main.findViewById(R.id.search_left_choose_btn).performClick();
			assertEquals(View.VISIBLE, main.findViewById(R.id.dialog_search_rel).getVisibility());
			main.findViewById(menus[i]).performClick();
			assertEquals(View.GONE, main.findViewById(R.id.dialog_search_rel).getVisibility());
			key(edit, KeyEvent.KEYCODE_ENTER);
			// The two menu entries set types 2 and 3, and the button then shows the label of the
			// last entry chosen.
			assertEquals(i + 2, next(main, screens[i]).getIntExtra("searchType", 0));
		}
		assertEquals("训练", text(main.getWindow().getDecorView(), R.id.search_left_choose_btn));

		main.findViewById(R.id.search_cancel).performClick();
		// Cancel hides the whole search bar.
		assertEquals(View.GONE, main.findViewById(R.id.search_main_rel).getVisibility());
		// back once only warns
		key(main.getWindow().getDecorView(), KeyEvent.KEYCODE_BACK);
		assertEquals(main.getString(R.string.app_exit), ShadowToast.getTextOfLatestToast());
		assertFalse(main.isFinishing());
	}

	@Test
	public void theScannerReadsAQrCodeThatTheMainScreenShows() throws Exception {
		// A 160 by 160 QR matrix is drawn pixel by pixel, black for set bits and white otherwise.
		BitMatrix code = new QRCodeWriter().encode("NS-VENUE-7", BarcodeFormat.QR_CODE, 160, 160);
		BufferedImage image = new BufferedImage(160, 160, BufferedImage.TYPE_INT_RGB);
		for (int x = 0; x < 160; x++) {
			for (int y = 0; y < 160; y++) {
				image.setRGB(x, y, code.get(x, y) ? 0 : 0xffffff);
			}
		}
		Properties camera = new Properties();
		camera.load(getClass().getClassLoader().getResourceAsStream("camera.properties"));
		// The PNG is written to the file that camera.properties names under the key image.
		ImageIO.write(image, "png", new File(camera.getProperty("image")));

		AppTest.login("13940000009");
		SportMainTabActivity main = main();
		main.findViewById(R.id.app_login_scanners_iv).performClick();
		ShadowActivity.IntentForResult scan = shadowOf(main).getNextStartedActivityForResult();
		// The scanner is started for a result with request code 1.
		assertEquals(1, scan.requestCode);
		MipcaActivityCapture capture = Robolectric.buildActivity(MipcaActivityCapture.class, scan.intent).setup().get();
		AppTest.waitFor(capture::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(capture).getResultCode());
		// The capture screen's result intent is handed back to main, which shows the decoded text
		// as a toast.
		shadowOf(main).receiveResult(scan.intent, Activity.RESULT_OK, shadowOf(capture).getResultIntent());
		assertEquals("NS-VENUE-7", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void theStadiumAndCoachContractScreensOpenByIntent() {
		StadiumActivity stadium = Robolectric.buildActivity(StadiumActivity.class).setup().get();
		// Built without extras, StadiumActivity lists nine facilities and four courses.
		assertEquals(9, ((GridView) stadium.findViewById(R.id.stadium_facility_item_gv)).getAdapter().getCount());
		assertEquals(4, ((GridView) stadium.findViewById(R.id.stadium_course_item_gv)).getAdapter().getCount());
		// Each up and down pair switches its section between the image row and the grid.
		stadium.findViewById(R.id.stadium_facility_up_iv).performClick();
		assertEquals(View.VISIBLE, stadium.findViewById(R.id.stadium_facility_image_ll).getVisibility());
		assertEquals(View.GONE, stadium.findViewById(R.id.stadium_facility_grid_ll).getVisibility());
		stadium.findViewById(R.id.stadium_facility_down_iv).performClick();
		assertEquals(View.VISIBLE, stadium.findViewById(R.id.stadium_facility_grid_ll).getVisibility());
		stadium.findViewById(R.id.stadium_course_up_iv).performClick();
		assertEquals(View.VISIBLE, stadium.findViewById(R.id.stadium_course_image_ll).getVisibility());
		assertEquals(View.GONE, stadium.findViewById(R.id.stadium_course_grid_ll).getVisibility());
		stadium.findViewById(R.id.stadium_course_down_iv).performClick();
		assertEquals(View.VISIBLE, stadium.findViewById(R.id.stadium_course_grid_ll).getVisibility());

		CoachContractActivity coach = Robolectric.buildActivity(CoachContractActivity.class).setup().get();
		ArrayList<View> title = new ArrayList<View>();
		// Only the title is checked: exactly one view shows this text.
		coach.getWindow().getDecorView().findViewsWithText(title, "教练合同", View.FIND_VIEWS_WITH_TEXT);
		assertEquals(1, title.size());
	}
}
