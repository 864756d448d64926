/* Stand-in for Baidu's statistics SDK (an outside analytics service): records nothing. */
package com.baidu.mobstat;

import android.content.Context;

public class StatService {

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}
}
