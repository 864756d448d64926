/*
 * Helpers shared by the tests. server() starts StandInServer on the port taken from the app's
 * common address. waitFor and pass drive Robolectric's paused main looper so that Volley answers
 * and posted callbacks get to run. login drives LoginActivity from phone entry to stored account,
 * using the code the server issued. relogin wraps login in a server clock moved past the
 * one-minute code limit, and finally puts the clock back so later calls see normal time.
 */
package com.example.netsports;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import android.content.Context;
import android.widget.EditText;

import com.example.netsports.browser.model.Account;
import com.example.netsports.browser.module.launcher.LoginActivity;
import com.example.netsports.browser.utils.AccessTools;
import com.example.netsports.browser.utils.AccountUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.net.URI;
import java.util.concurrent.Callable;

import server.StandInServer;

/**
 * Shared by the tests: the stand-in server on the port that config.properties names, and waiting
 * for answers that Volley delivers on the main looper.
 */
public final class AppTest {

	private AppTest() {
	}

	public static StandInServer server() {
		// Only the port of the address is used; the helpers below call this again rather than
		// keeping the result in a field.
		return StandInServer.start(URI.create(AccessTools.getCommonIP()).getPort());
	}

	/** Runs the main looper until the condition holds; fails after ten seconds. */
	public static void waitFor(Callable<Boolean> condition) throws Exception {
		// The deadline is checked after the condition, so a condition that already holds returns
		// at once even if idling took long.
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			// Volley posts its responses to the main looper, which Robolectric keeps paused, so
			// idling runs those posts before the condition is read.
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting");
			}
			// The short sleep lets the app's worker threads and the server make progress between
			// polls.
			Thread.sleep(20);
		}
	}

	/** Fails when a line of the log holds any of the texts. */
	public static void assertNotLogged(String... texts) {
		for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
			for (String text : texts) {
				// The log line itself is the failure message, so a failure shows which line held
				// the text.
				assertFalse(item.msg, item.msg.contains(text));
			}
		}
	}

	/** Lets real time pass (for the app's own delays on worker threads), then runs the main looper. */
	public static void pass(long millis) throws InterruptedException {
		// Sleeping first lets worker threads that wait in real time post their results; idling
		// afterwards runs those posts.
		Thread.sleep(millis);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Logs in with the phone through the app's login screen and the server's SMS code, and
	 * returns the account that the app stored. A second login of a phone goes through
	 * relogin: the server refuses a second code for a phone within a minute.
	 */
	public static Account login(String phone) throws Exception {
		final StandInServer server = server();
		final Context app = RuntimeEnvironment.getApplication();
		// Cleared first so that the wait below sees the account this login writes, not one left by
		// an earlier test.
		app.getSharedPreferences(AccountUtils.NETS_SPORTS_ACCOUNT, 0).edit().clear().commit();
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		((EditText) login.findViewById(R.id.app_login_username_et)).setText(phone);
		// The phone's previous code, possibly null; the wait below asks for a different code, so
		// it cannot pass on a code from an earlier login.
		final String old = server.lastCode(phone);
		login.findViewById(R.id.app_login_code_tv1).performClick();
		waitFor(() -> server.lastCode(phone) != null && !server.lastCode(phone).equals(old));
		((EditText) login.findViewById(R.id.app_login_pwd_et)).setText(server.lastCode(phone));
		login.findViewById(R.id.app_login_confirm_iv).performClick();
		// The account appears only after the server accepts the code and the app writes it to
		// preferences.
		waitFor(() -> AccountUtils.getLoginAccount(app) != null);
		return AccountUtils.getLoginAccount(app);
	}

	/** Logs in again with the phone, a minute later on the server's clock, which is then put back. */
	public static Account relogin(String phone) throws Exception {
		// 61000 ms is just over the one-minute limit. The negative shift in finally restores the
		// clock even when login throws.
		server().advanceClock(61000);
		try {
			return login(phone);
		} finally {
			server().advanceClock(-61000);
		}
	}
}
