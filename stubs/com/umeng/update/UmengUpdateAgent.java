/* Stand-in for Umeng's update SDK (an outside update service): never offers an update. */
package com.umeng.update;

import android.content.Context;

public class UmengUpdateAgent {

	public static void update(Context context) {
	}
}
