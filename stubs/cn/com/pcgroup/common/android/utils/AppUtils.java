/* Stand-in for the pcgroup framework's AppUtils (outside code that no registry serves). */
package cn.com.pcgroup.common.android.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class AppUtils {
	private static final String PREFS = "app_utils";
	private static final String KEY_LAUNCHED = "launched";

	/**
	 * True on the app's first launch only: it records the launch, so later calls answer false.
	 */
	public static boolean isFirstIn(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
		boolean first = !prefs.getBoolean(KEY_LAUNCHED, false);
		if (first) {
			prefs.edit().putBoolean(KEY_LAUNCHED, true).commit();
		}
		return first;
	}
}
