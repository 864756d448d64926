/*
 * Shows short or long text toasts, plus one centered toast built from a custom layout.
 */
package com.example.netsports.browser.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.example.netsports.R;

public class ToastUtils {

	public static void show(Context context, String message) {
		show(context, message, Toast.LENGTH_SHORT);
	}

	/**
	 * Any duration above LENGTH_SHORT shows the toast long.
	 */
	public static void show(Context context, String message, int duration) {
		// LENGTH_SHORT is 0 and LENGTH_LONG is 1, so a duration of 1 or 3500 gives a long toast
		// and 0 or -1 a short one.
		Toast.makeText(context, message, duration > Toast.LENGTH_SHORT ? Toast.LENGTH_LONG
				: Toast.LENGTH_SHORT).show();
	}

	public static void showInCenter(Context context, String message) {
		// Inflated without a parent; the toast owns the view once setView is called.
		View view = LayoutInflater.from(context).inflate(R.layout.toast_center_content, null);
		((TextView) view.findViewById(R.id.toast_venue_f_content)).setText(message);
		Toast toast = new Toast(context);
		toast.setView(view);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}
}
