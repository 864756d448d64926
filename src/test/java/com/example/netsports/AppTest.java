package com.example.netsports;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.example.netsports.browser.utils.AccessTools;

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
		return StandInServer.start(URI.create(AccessTools.getCommonIP()).getPort());
	}

	/** Runs the main looper until the condition holds; fails after ten seconds. */
	public static void waitFor(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting");
			}
			Thread.sleep(20);
		}
	}

	/** Lets real time pass (for the app's own delays on worker threads), then runs the main looper. */
	public static void pass(long millis) throws InterruptedException {
		Thread.sleep(millis);
		shadowOf(Looper.getMainLooper()).idle();
	}
}
