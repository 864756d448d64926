/*
 * Robolectric tests of the account screens against StandInServer: SMS-code login, registration
 * from the login screen's link, code autofill from an incoming SMS broadcast, real-name
 * certification, and the settings entries. Each test uses its own phone number, so the server's
 * one-minute limit on codes per phone never clashes between tests. Server answers arrive on the
 * main looper, so every step that needs one goes through AppTest.waitFor or AppTest.pass. The
 * small helpers read and type into views by id, check the class of the next started activity, wait
 * for a toast text and build an SMS broadcast.
 */
package com.example.netsports.browser.module.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.netsports.AppTest;
import com.example.netsports.R;
import com.example.netsports.browser.model.Account;
import com.example.netsports.browser.module.certification.RealNameCertificationActivity;
import com.example.netsports.browser.module.main.SportMainTabActivity;
import com.example.netsports.browser.utils.AccessTools;
import com.example.netsports.browser.utils.AccountUtils;
import com.ixnoria.netsports.browser.set.AboutUsActivity;
import com.ixnoria.netsports.browser.set.FeedbackActivity;
import com.ixnoria.netsports.browser.set.UserClauseActivity;
import com.ixnoria.netsports.browser.set.VenueDataActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Collections;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

	/**
	 * The Robolectric application, used here for preferences, broadcasts and reading the stored
	 * account.
	 */
	private final Context app = RuntimeEnvironment.getApplication();

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static void type(Activity a, int id, String s) {
		((EditText) a.findViewById(id)).setText(s);
	}

	/**
	 * Pops the next started intent. If nothing was started it is null, and getComponent throws a
	 * NullPointerException.
	 */
	private static Intent next(Activity a, Class<?> expected) {
		Intent i = shadowOf(a).getNextStartedActivity();
		assertEquals(expected.getName(), i.getComponent().getClassName());
		return i;
	}

	private static void waitToast(String s) throws Exception {
		// Only the latest toast is compared, so the wait passes only while the expected text is
		// the most recent toast.
		AppTest.waitFor(() -> s.equals(ShadowToast.getTextOfLatestToast()));
	}

	private static String wrong(String code) {
		// Returns six digits that differ from the real code; 000000 is swapped for 111111 in case
		// the server issued exactly that.
		return code.equals("000000") ? "111111" : "000000";
	}

	/** An incoming SMS as the system broadcasts it: one 3GPP deliver PDU with a UCS-2 body. */
	private void receiveSms(String body) {
		// UTF_16BE gives two bytes per character and no byte-order mark.
		byte[] ud = body.getBytes(StandardCharsets.UTF_16BE);
		ByteArrayOutputStream pdu = new ByteArrayOutputStream();
		// The header bytes are written as given. Their last byte is ud.length, the body's size in
		// bytes, so the body must stay within 255 bytes.
		pdu.write(new byte[] {0, 4, 5, (byte) 0x81, 1, (byte) 0x80, (byte) 0xf6, 0, 8,
				0x52, 0x10, 0x10, 0x21, 0, 0, 0, (byte) ud.length}, 0, 17);
		pdu.write(ud, 0, ud.length);
		Intent sms = new Intent("android.provider.Telephony.SMS_RECEIVED");
		// The pdus array and the format extra are what the framework's SMS parsing reads from this
		// broadcast.
		sms.putExtra("pdus", new Object[] {pdu.toByteArray()});
		sms.putExtra("format", "3gpp");
		app.sendBroadcast(sms);
		// Receivers run on the main looper, so idling makes the autofill happen before the
		// caller's assertion.
		shadowOf(android.os.Looper.getMainLooper()).idle();
	}

	@Test
	public void logInBySmsCode() throws Exception {
		StandInServer server = AppTest.server();
		String phone = "13930000001";
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		View getCode = login.findViewById(R.id.app_login_code_tv1);
		getCode.performClick();
		// An empty phone is refused with a toast at once, before any request is made.
		assertEquals("手机号码不能为空", ShadowToast.getTextOfLatestToast());
		// Ten digits, one short of a full phone number.
		type(login, R.id.app_login_username_et, "1393000000");
		getCode.performClick();
		assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
		// Eleven digits but starting with 2, so also refused; the pass below confirms no later
		// answer replaces the toast or hides the button.
		type(login, R.id.app_login_username_et, "23930000001");
		getCode.performClick();
		AppTest.pass(500);
		assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
		assertEquals(View.VISIBLE, getCode.getVisibility());

		type(login, R.id.app_login_username_et, phone);
		getCode.performClick();
		waitToast("验证码发送成功");
		// Once a code is sent, the get-code button is swapped for the countdown view.
		assertEquals(View.GONE, getCode.getVisibility());
		assertEquals(View.VISIBLE, login.findViewById(R.id.app_login_code_tv2).getVisibility());
		String code = server.lastCode(phone);
		type(login, R.id.app_login_pwd_et, wrong(code));
		login.findViewById(R.id.app_login_confirm_iv).performClick();
		waitToast("验证码错误");
		// A wrong code stores no account.
		assertNull(AccountUtils.getLoginAccount(app));

		type(login, R.id.app_login_pwd_et, code);
		login.findViewById(R.id.app_login_confirm_iv).performClick();
		AppTest.waitFor(() -> AccountUtils.getLoginAccount(app) != null);
		Account account = AccountUtils.getLoginAccount(app);
		assertEquals(String.valueOf(server.userIdByPhone(phone)), account.getUserId());
		assertEquals(phone, account.getUserLogin());
		assertEquals("null", account.getUserIdCart());
		// Login also writes the userid preference; LaunchTest sets this same key to reach the
		// welcome screen.
		assertEquals("200", app.getSharedPreferences("userid", 0).getString("userId", ""));
		assertTrue(login.isFinishing());
		// LoginActivity finished itself and started the welcome screen, and this intent is reused
		// to build that screen.
		Intent first = next(login, LoginFirstActivity.class);

		// the welcome screen left before its delay opens nothing; back on it, the main screen opens
		ActivityController<LoginFirstActivity> left =
				Robolectric.buildActivity(LoginFirstActivity.class, first).setup().pause();
		// 2.5 seconds of real time pass while the welcome screen is paused.
		AppTest.pass(2500);
		assertNull(shadowOf(left.get()).peekNextStartedActivity());
		LoginFirstActivity welcome = left.resume().get();
		// The check uses peek rather than get, so next() below can still pop the same intent.
		AppTest.waitFor(() -> shadowOf(welcome).peekNextStartedActivity() != null);
		next(welcome, SportMainTabActivity.class);
		assertTrue(welcome.isFinishing());
	}

	@Test
	public void registerThroughTheLoginScreensLink() throws Exception {
		StandInServer server = AppTest.server();
		String phone = "13930000002";
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		login.findViewById(R.id.app_login_registered_tv).performClick();
		Intent intent = next(login, RegisterActivity.class);
		RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();
		View confirm = register.findViewById(R.id.app_registered_confirm_iv);
		type(register, R.id.app_registered_username_et, phone);
		confirm.performClick();
		// Confirming before any code was requested is refused with a toast.
		assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());

		register.findViewById(R.id.app_registered_code_tv1).performClick();
		waitToast("验证码已发送成功");
		// a new code a minute later restarts the countdown, which still goes a second a second
		TextView countdown = (TextView) register.findViewById(R.id.app_registered_code_tv2);
		// Moving past the one-minute limit lets a click on the countdown view resend and get a new
		// code; the clock is put back once the toast count rises.
		server.advanceClock(61000);
		int toasts = ShadowToast.shownToastCount();
		countdown.performClick();
		AppTest.waitFor(() -> ShadowToast.shownToastCount() > toasts);
		server.advanceClock(-61000);
		assertEquals("验证码已发送成功", ShadowToast.getTextOfLatestToast());
		// One virtual second on the paused looper: 59 after exactly one second shows the countdown
		// restarted and steps by one per second.
		shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals("59 秒", countdown.getText().toString());
		String code = server.lastCode(phone);
		type(register, R.id.app_registered_pwd_et, wrong(code));
		confirm.performClick();
		waitToast("验证码错误");
		// userIdByPhone returns -1 for an unknown phone, so the wrong code registered nobody.
		assertEquals(-1, server.userIdByPhone(phone));

		type(register, R.id.app_registered_pwd_et, code);
		confirm.performClick();
		waitToast("注册成功");
		assertTrue(server.userIdByPhone(phone) > 0);
		next(register, LoginActivity.class);
		assertTrue(register.isFinishing());
	}

	@Test
	public void smsCodeFillsTheCodeField() throws Exception {
		StandInServer server = AppTest.server();
		String phone = "13930000003";
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		type(login, R.id.app_login_username_et, phone);
		login.findViewById(R.id.app_login_code_tv1).performClick();
		// Waits only until the server has issued a code; the toast is not needed here.
		AppTest.waitFor(() -> server.lastCode(phone) != null);
		// The code sits inside surrounding text, so the app has to pick the digits out of the
		// message.
		receiveSms("【网动】您的验证码是" + server.lastCode(phone) + "，5分钟内有效。");
		assertEquals(server.lastCode(phone), text(login, R.id.app_login_pwd_et));

		// one receiver however often the screen comes back, and none once it is gone
		Intent sms = new Intent("android.provider.Telephony.SMS_RECEIVED");
		// The baseline count of receivers for the SMS action before the register screen exists.
		int before = shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(sms).size();
		ActivityController<RegisterActivity> screen = Robolectric.buildActivity(RegisterActivity.class).setup();
		// A full pause, stop, restart, start and resume cycle; a screen that registered on every
		// start without unregistering would add a second receiver.
		RegisterActivity register = screen.pause().stop().restart().start().resume().get();
		// A four-digit code after a different label is also extracted and lands in the register
		// screen's field.
		receiveSms("验证码：2468，请勿泄露。");
		assertEquals("2468", text(register, R.id.app_registered_pwd_et));
		assertEquals(before + 1, shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(sms).size());
		screen.pause().stop().destroy();
		assertEquals(before, shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(sms).size());
	}

	@Test
	public void realNameCertification() throws Exception {
		StandInServer server = AppTest.server();
		String phone = "13930000004";
		AppTest.login(phone);
		// The form fills its city field from this preference.
		app.getSharedPreferences("locCity", 0).edit().putString("locCity", "北京").commit();
		RealNameCertificationActivity form =
				Robolectric.buildActivity(RealNameCertificationActivity.class).setup().get();
		assertEquals("北京", text(form, R.id.loc_city_edit));
		type(form, R.id.nick_name_edit, "跑者");
		type(form, R.id.real_name_edit, "张三");
		// Seventeen digits, one short of the eighteen-digit number below, so the form is refused
		// and stays open.
		type(form, R.id.id_card_edit, "11010119900101123");
		form.findViewById(R.id.sumit_btn).performClick();
		assertEquals("请输入正确的身份证号", ShadowToast.getTextOfLatestToast());
		assertFalse(form.isFinishing());

		type(form, R.id.id_card_edit, "110101199001011234");
		form.findViewById(R.id.sumit_btn).performClick();
		AppTest.waitFor(form::isFinishing);
		assertEquals("实名认证成功", ShadowToast.getTextOfLatestToast());
		// On success, 200 goes to a separate preference, and the stored account's fields are
		// checked as they stand right after submit.
		assertEquals("200", app.getSharedPreferences("succeed", 0).getString("succee", ""));
		Account stored = AccountUtils.getLoginAccount(app);
		assertEquals("张三", stored.getUserName());
		assertEquals("跑者", stored.getUserNickname());
		assertEquals("1111111", stored.getUserIdCart());

		// the server kept it: the next login (a minute later) carries it
		Account again = AppTest.relogin(phone);
		// These values come from the server's record, which the new login brought into the stored
		// account.
		assertEquals("110101199001011234", again.getUserIdCart());
		assertEquals("张三", again.getUserNickname());
		assertEquals("北京", again.getUserLocation());
		// neither the real name nor the ID number is written to the log, nor by the main screen
		Robolectric.buildActivity(SportMainTabActivity.class).setup();
		// 1990010112 is a run of the ID number's digits, so even a partly masked number fails if
		// this run appears.
		AppTest.assertNotLogged("张三", "1990010112");
	}

	@Test
	public void settingsEntries() throws Exception {
		StandInServer server = AppTest.server();
		Account account = AppTest.login("13930000005");
		String venues;
		// The venue list is fetched straight from the server and passed as the venuedata extra, so
		// the test knows exactly what SetActivity shows.
		try (InputStream in = new URL(AccessTools.getCommonIP() + "/api/rest/venue/findByVenue/"
				+ account.getUserId()).openStream()) {
			venues = new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
		SetActivity set = Robolectric.buildActivity(SetActivity.class,
				new Intent(app, SetActivity.class).putExtra("venuedata", venues)).setup().get();

		set.findViewById(R.id.ll_venue_data).performClick();
		VenueDataActivity data = Robolectric.buildActivity(VenueDataActivity.class,
				next(set, VenueDataActivity.class)).setup().get();
		ListAdapter rows = ((ListView) data.findViewById(R.id.venue_listview)).getAdapter();
		JSONObject first = new JSONObject(venues).getJSONArray("data").getJSONObject(0);
		// There is one row for each entry of the data array.
		assertEquals(new JSONObject(venues).getJSONArray("data").length(), rows.getCount());
		View row = rows.getView(0, null, null);
		assertEquals(first.getString("venuename"),
				((TextView) row.findViewById(R.id.tv_venue_name_)).getText().toString());
		// The address row joins address and district with nothing between them.
		assertEquals(first.getString("address") + first.getString("addressDistrictSelect"),
				((TextView) row.findViewById(R.id.tv_venue_address_)).getText().toString());
		assertEquals(first.getString("receptionphone"),
				((TextView) row.findViewById(R.id.tv_venue_phone_)).getText().toString());
		ImageView photo = (ImageView) row.findViewById(R.id.iv_venue_img_);
		// the server's photo, not the loader's placeholder (made from a resource)
		AppTest.waitFor(() -> shadowOf(((BitmapDrawable) photo.getDrawable()).getBitmap())
				.getCreatedFromResId() == -1);

		set.findViewById(R.id.ll_server_phone).performClick();
		PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(pop.isShowing());
		Button dial = (Button) pop.getContentView().findViewById(R.id.btn_dial_phone);
		dial.performClick();
		Intent call = shadowOf(set).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, call.getAction());
		assertEquals("tel://" + dial.getText(), call.getDataString());
		// Dialling also dismisses the popup.
		assertFalse(pop.isShowing());

		set.findViewById(R.id.ll_user_clause).performClick();
		UserClauseActivity clause = Robolectric.buildActivity(UserClauseActivity.class,
				next(set, UserClauseActivity.class)).setup().get();
		// UserClauseActivity and AboutUsActivity share the text view id, and each shows its own
		// string resource.
		assertEquals(app.getString(R.string.user_clause), text(clause, R.id.tv_userclause));
		clause.findViewById(R.id.app_back).performClick();
		assertTrue(clause.isFinishing());

		set.findViewById(R.id.ll_about_us).performClick();
		AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class,
				next(set, AboutUsActivity.class)).setup().get();
		assertEquals(app.getString(R.string.about_us), text(about, R.id.tv_userclause));
		about.findViewById(R.id.app_back).performClick();
		assertTrue(about.isFinishing());

		set.findViewById(R.id.ll_feedback).performClick();
		FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class,
				next(set, FeedbackActivity.class)).setup().get();
		feedback.findViewById(R.id.btn_sumbit_feedback).performClick();
		// Empty feedback is refused on the screen, which stays open.
		assertEquals("反馈意见不能为空", ShadowToast.getTextOfLatestToast());
		assertFalse(feedback.isFinishing());
		type(feedback, R.id.et_feedback, "希望增加夜间场次");
		feedback.findViewById(R.id.btn_sumbit_feedback).performClick();
		waitToast("意见反馈成功");
		assertTrue(feedback.isFinishing());
		// The server keeps feedback per user id as a list of submitted texts.
		assertEquals(Collections.singletonList("希望增加夜间场次"),
				server.feedback(Integer.parseInt(account.getUserId())));

		File junk = new File(set.getCacheDir(), "junk.tmp");
		// createNewFile fails if the file already exists, so this also ensures a fresh file, dated
		// ten seconds back.
		assertTrue(junk.createNewFile() && junk.setLastModified(System.currentTimeMillis() - 10000));
		set.findViewById(R.id.ll_clear_buffer).performClick();
		waitToast("清除缓存成功");
		assertFalse(junk.exists());

		set.findViewById(R.id.ll_sign_out).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("退出登录", ((TextView) dialog.findViewById(R.id.txt_notice)).getText().toString());
		// The dialog's confirm button closes the dialog, empties the userid preference and returns
		// to login.
		dialog.findViewById(R.id.shelves).performClick();
		assertFalse(dialog.isShowing());
		assertEquals("", app.getSharedPreferences("userid", 0).getString("userId", "x"));
		next(set, LoginActivity.class);
		assertTrue(set.isFinishing());
	}
}
