/*
 * Robolectric tests of the card purchase flow: the buy screen with its venue markers and grade
 * filter, the year-card choice, the order details, the payment result, and the early-bird waves.
 * Expected values are taken straight from the server through call(), which also certifies the user
 * as the main screen requires before a purchase. Each screen is built by hand from the intent the
 * previous one recorded; started() stores that intent in next for the assertions that follow.
 * Several tests also check that the user's nickname never reaches the log.
 */
package com.example.netsports.browser.module.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.example.netsports.AppTest;
import com.example.netsports.R;
import com.example.netsports.browser.NetSportApp;
import com.example.netsports.browser.model.Account;
import com.example.netsports.browser.utils.AccessTools;
import com.example.netsports.browser.utils.TimeUtils;
import com.example.netsports.wxapi.WXPayEntryActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Calendar;


@RunWith(RobolectricTestRunner.class)
public class PayTest {

	private final Context app = RuntimeEnvironment.getApplication();
	/**
	 * Overwritten on every started() call; read by the assertions right after it.
	 */
	private Intent next;

	/** The server's answer to one of its paths, asked directly (as the test's own call). */
	private static JSONObject call(String path, String body) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL(AccessTools.getCommonIP() + path).openConnection();
		// No body means GET; a body turns the request into a JSON POST.
		if (body != null) {
			c.setRequestMethod("POST");
			c.setDoOutput(true);
			c.setRequestProperty("Content-Type", "application/json");
			try (OutputStream out = c.getOutputStream()) {
				out.write(body.getBytes(StandardCharsets.UTF_8));
			}
		}
		// The whole response must be one JSON object; an error status makes getInputStream throw
		// and fails the test.
		try (InputStream in = c.getInputStream()) {
			return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
		}
	}

	/** Logs in and has the user certified, as the main screen asks before it offers the purchase. */
	private static Account certified(String phone) throws Exception {
		Account a = AppTest.login(phone);
		// Drops the launches made during login so later started() calls see only this test's
		// screens.
		while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
		}
		// The server's answer is not checked; later steps fail if certification did not take.
		call("/api/rest/user/perfectUserData", "{\"id\":" + a.getUserId() + ",\"userIdCart\":\"110101199001011234\"}");
		return a;
	}

	private static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	private boolean started(android.app.Activity a) {
		// Takes the next recorded launch off the queue; false when none is waiting.
		next = shadowOf(a).getNextStartedActivity();
		return next != null;
	}

	@Test
	public void buyCardShowsMembershipVenuesOfTheGradeItsImageAndGoesOn() throws Exception {
		Account account = AppTest.login("13908000001");
		// The venue list is fetched independently so the marker counts can be checked against it.
		JSONArray venues = call("/api/rest/venue/findByVenue/" + account.getUserId(), null).getJSONArray("data");
		int gradeC = 0;
		for (int i = 0; i < venues.length(); i++) {
			// Venues with grade "3" are the count the C filter is expected to leave on the map.
			gradeC += venues.getJSONObject(i).getString("venuegrade").equals("3") ? 1 : 0;
		}
		BuyCardActivity buy = Robolectric.buildActivity(BuyCardActivity.class,
				new Intent(app, BuyCardActivity.class).putExtra("account", account)).setup().get();
		View root = buy.getWindow().getDecorView();
		// The map's first child is taken to hold one child view per marker.
		ViewGroup markers = (ViewGroup) ((ViewGroup) buy.findViewById(R.id.app_buy_bmapView)).getChildAt(0);
		// Waits for both the markers and the member level, which arrive by separate requests.
		AppTest.waitFor(() -> markers.getChildCount() == venues.length() && !text(root, R.id.app_buy_level_tv).isEmpty());
		assertEquals("新用户免费体验", text(root, R.id.app_buy_level_tv));
		assertTrue(text(root, R.id.app_buy_time_tv).startsWith("会籍有效期："));
		assertEquals(account.getUserNickname(), text(root, R.id.app_buy_username_tv));
		AppTest.assertNotLogged(account.getUserNickname());

		RadioButton c = (RadioButton) buy.findViewById(R.id.radio_c_card);
		c.performClick();
		assertEquals(gradeC, markers.getChildCount());
		// Guards against a filter that passes every venue and so proves nothing.
		assertTrue(gradeC < venues.length());
		assertEquals("可使用C级场馆", text(root, R.id.venue_content_message_tv));
		// The next location fix (every 100 s) keeps the grade chosen.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(101));
		assertTrue(c.isChecked());
		assertEquals(gradeC, markers.getChildCount());

		buy.findViewById(R.id.venue_content_image_tv).performClick();
		assertTrue(started(buy));
		// The image screen is opened for card 3, the one chosen above.
		assertEquals(3, next.getIntExtra("id", 0));
		// Clearing the cache means a key containing /3.jpg can only come from this screen's load.
		ImageLoader.getInstance().clearMemoryCache();
		Robolectric.buildActivity(BuyCardImageActivity.class, next).setup();
		AppTest.waitFor(() -> ImageLoader.getInstance().getMemoryCache().keys().stream()
				.anyMatch(key -> key.contains("/3.jpg")));

		buy.findViewById(R.id.next_tv).performClick();
		assertTrue(started(buy));
		assertEquals(ChooseYearCardActivity.class.getName(), next.getComponent().getClassName());
		// The chosen card id 3 must travel in all three extras the next screen reads.
		assertEquals(3, next.getIntExtra("cardIdtemp", 0));
		assertEquals(3, next.getIntExtra("membercardid", 0));
		assertEquals(3, next.getIntExtra("id", 0));

		// Card C tapped before the member data and the venues came (the network held) is kept when they come.
		NetSportApp.getRequestQueue().stop();
		BuyCardActivity early;
		try {
			early = Robolectric.buildActivity(BuyCardActivity.class,
					new Intent(app, BuyCardActivity.class).putExtra("account", account)).setup().get();
			early.findViewById(R.id.radio_c_card).performClick();
		} finally {
			NetSportApp.getRequestQueue().start();
		}
		ViewGroup earlyMarkers = (ViewGroup) ((ViewGroup) early.findViewById(R.id.app_buy_bmapView)).getChildAt(0);
		AppTest.waitFor(() -> earlyMarkers.getChildCount() > 0 && !text(early.getWindow().getDecorView(), R.id.app_buy_level_tv).isEmpty());
		// The early choice must still filter the markers once the venues land.
		assertEquals(gradeC, earlyMarkers.getChildCount());
		assertEquals("可使用C级场馆", text(early.getWindow().getDecorView(), R.id.venue_content_message_tv));
		early.findViewById(R.id.next_tv).performClick();
		assertTrue(started(early));
		assertEquals(3, next.getIntExtra("id", 0));
		assertEquals(3, next.getIntExtra("membercardid", 0));
	}

	@Test
	public void yearCardOrderIsShownAndItsPaymentAnswersUnpaidLeavingNoCard() throws Exception {
		String phone = "13908000002";
		Account account = certified(phone);
		// Extras as the buy screen passes them for card 1, with an empty end time.
		Intent intent = new Intent(app, ChooseYearCardActivity.class).putExtra("membercardid", 1).putExtra("id", 1)
				.putExtra("cardIdtemp", 1).putExtra("timeStop", "").putExtra("berf", "可使用全部A、B、C级场馆")
				.putExtra("activityNAME", "新用户免费体验").putExtra("account", account);
		ChooseYearCardActivity choose = Robolectric.buildActivity(ChooseYearCardActivity.class, intent).setup().get();
		GridView grid = (GridView) choose.findViewById(R.id.grid_cast_gv);
		// Row 0 is the early-bird entry, then grade A's three year cards.
		AppTest.waitFor(() -> grid.getAdapter().getCount() == 4);
		// getView builds row 2 directly, so no layout pass is needed to read its texts.
		View row = grid.getAdapter().getView(2, null, grid);
		assertEquals("1099元", text(row, R.id.choose_cast_num_tv));
		assertEquals("6个月", text(row, R.id.choose_mouth_num_tv));

		choose.findViewById(R.id.sumit_Indent).performClick();
		AppTest.waitFor(() -> "请选择具体会员卡".equals(ShadowToast.getTextOfLatestToast()));
		// Submitting with no card chosen shows a toast and launches nothing.
		assertFalse(started(choose));

		grid.performItemClick(null, 2, 2);
		choose.findViewById(R.id.sumit_Indent).performClick();
		AppTest.waitFor(() -> started(choose));
		assertEquals(BuyCardDetailsActivity.class.getName(), next.getComponent().getClassName());
		String oid = next.getStringExtra("oid");
		// Order time in milliseconds, the base of the expected end date.
		long addtime = next.getLongExtra("addtime", 0);
		BuyCardDetailsActivity details = Robolectric.buildActivity(BuyCardDetailsActivity.class, next).setup().get();
		View d = details.getWindow().getDecorView();
		assertEquals("订单号：" + oid, text(d, R.id.Indent_pay_tv));
		assertEquals(phone, text(d, R.id.Indent_pay_phone_content_tv));
		assertEquals("新用户免费体验", text(d, R.id.member_grade_tv));
		assertEquals("A级会员", text(d, R.id.member_grade_after_tv));
		Calendar end = Calendar.getInstance();
		end.setTimeInMillis(addtime);
		// Calendar clamps the day when adding months: an order on 31 August ends on the last day
		// of February.
		end.add(Calendar.MONTH, 6);
		assertEquals(TimeUtils.getTimeFromStamps(end.getTimeInMillis()), text(d, R.id.pay_after_time_usefor_content_tv));
		assertEquals("1099元", text(d, R.id.pay_count));

		details.findViewById(R.id.sumit_pay_btn).performClick();
		AppTest.waitFor(() -> started(details));
		assertEquals(WXPayEntryActivity.class.getName(), next.getComponent().getClassName());
		// Building the result screen from the recorded intent is enough for it to report failure
		// and close.
		WXPayEntryActivity result = Robolectric.buildActivity(WXPayEntryActivity.class, next).setup().get();
		assertEquals("支付失败啦！", ShadowToast.getTextOfLatestToast());
		assertTrue(result.isFinishing());

		// The server priced the order itself and keeps it unpaid; a new login brings no card.
		JSONObject order = call("/api/rest/personData/findByUserIdOrders/" + account.getUserId(), null)
				.getJSONArray("data").getJSONObject(0);
		assertEquals(oid, order.getString("oid"));
		// Price 1099 and state 0 are what the server stored, independent of what the screens
		// showed.
		assertEquals(1099, order.getInt("price"));
		assertEquals(0, order.getInt("state"));
		Account again = AppTest.relogin(phone);
		assertNull(again.getmUserProduct());
		// A fresh login shows no product and grade -1, so the unpaid order granted nothing.
		assertEquals(-1, again.getCardGrade());
		// The name that the order carries, sent and sent back, stays out of the log.
		AppTest.assertNotLogged(account.getUserNickname());
	}

	/** The three waves, once the server answered and the list was laid out. */
	private static ListView waves(EarlyBirdActivity bird) throws Exception {
		ListView waves = (ListView) bird.findViewById(R.id.new_bird_listview);
		AppTest.waitFor(() -> waves.getAdapter().getCount() == 3);
		// 100 ms of idle time lets the posted layout of the wave rows run before children are
		// read.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		return waves;
	}

	@Test
	public void earlyBirdSellsOnlyTheOpenWaveAndCountsItsPlaces() throws Exception {
		Account account = certified("13908000003");
		Intent intent = new Intent(app, EarlyBirdActivity.class).putExtra("userid", Integer.parseInt(account.getUserId()))
				.putExtra("cardTypeId", 2).putExtra("cardIdTemp", 2).putExtra("membercardid", 2)
				.putExtra("berf", "可使用B、C级场馆").putExtra("account", account);
		EarlyBirdActivity bird = Robolectric.buildActivity(EarlyBirdActivity.class, intent).setup().get();
		ListView waves = waves(bird);
		assertEquals("第一波", text(waves.getChildAt(0), R.id.new_bird_first_title));
		String left = text(waves.getChildAt(0), R.id.new_bird_thred_title);
		// Keeps only the digits of the remaining-places label; a label whose only digits are 12
		// gives 12.
		int places = Integer.parseInt(left.replaceAll("\\D", ""));
		GridView open = (GridView) waves.getChildAt(0).findViewById(R.id.thred_brid_listview);
		// Only the first wave takes clicks; the second has no listener at all.
		assertNotNull(open.getOnItemClickListener());
		assertNull(((GridView) waves.getChildAt(1).findViewById(R.id.thred_brid_listview)).getOnItemClickListener());

		bird.findViewById(R.id.new_bird_sumit_Indent).performClick();
		assertEquals("请选择具体会员卡", ShadowToast.getTextOfLatestToast());

		open.performItemClick(null, 0, 0);
		bird.findViewById(R.id.new_bird_sumit_Indent).performClick();
		AppTest.waitFor(() -> started(bird));
		assertEquals(BuyCardDetailsActivity.class.getName(), next.getComponent().getClassName());
		// The price arrives as a string extra, not a number.
		assertEquals("999", next.getStringExtra("cardCast"));
		assertEquals(2, next.getIntExtra("membercardid", 0));

		EarlyBirdActivity again = Robolectric.buildActivity(EarlyBirdActivity.class, intent).setup().get();
		// A freshly opened screen shows one place fewer after the order above.
		assertEquals("还剩 " + (places - 1) + "人", text(waves(again).getChildAt(0), R.id.new_bird_thred_title));

		// Holding an early-bird order, the user gets the year cards without the early-bird row.
		ChooseYearCardActivity years = Robolectric.buildActivity(ChooseYearCardActivity.class,
				new Intent(app, ChooseYearCardActivity.class).putExtras(intent).putExtra("id", 2)
						.putExtra("cardIdtemp", 2).putExtra("timeStop", "").putExtra("activityNAME", "")).setup().get();
		GridView grid = (GridView) years.findViewById(R.id.grid_cast_gv);
		// Two rows mean the early-bird entry is left out for a user who already holds an
		// early-bird order.
		AppTest.waitFor(() -> grid.getAdapter().getCount() == 2);
		assertEquals("399元", text(grid.getAdapter().getView(0, null, grid), R.id.choose_cast_num_tv));
		grid.performItemClick(null, 0, 0);
		// Tapping a card only selects it; no screen is launched until submit.
		assertFalse(started(years));
		AppTest.assertNotLogged(account.getUserNickname());
	}
}
