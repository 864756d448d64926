/* Stand-in for the pcgroup framework's PreferencesUtils (outside code that no registry serves). */
package cn.com.pcgroup.common.android.utils;

import android.content.Context;

public class PreferencesUtils {

	public static void setPreferences(Context context, String fileName, String key, String value) {
		context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit().putString(key, value)
				.commit();
	}
}
