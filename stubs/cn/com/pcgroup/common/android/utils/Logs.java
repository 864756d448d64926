/* Stand-in for the pcgroup framework's Logs (outside code that no registry serves): writes to
 * android.util.Log when debugging is on, and takes a null message. */
package cn.com.pcgroup.common.android.utils;

import android.util.Log;

public class Logs {
	private static boolean debug = false;

	public static void setLogsDebug(boolean on) {
		debug = on;
	}

	public static void i(String tag, String msg) {
		if (debug) {
			Log.i(tag, String.valueOf(msg));
		}
	}
}
