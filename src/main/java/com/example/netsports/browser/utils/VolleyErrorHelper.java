/*
 * Maps each Volley error class to a fixed Chinese message, testing the classes in a set order.
 */
package com.example.netsports.browser.utils;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;

/**
 * Turns a Volley error into a readable message; never returns null.
 */
public class VolleyErrorHelper {

	public static String getMessage(Object error, Context context) {
		if (error instanceof TimeoutError) {
			return "连接服务器超时";
		} else if (error instanceof NoConnectionError) {
			// NoConnectionError is a subclass of NetworkError, so its test must come before the
			// NetworkError one or this message would never show.
			return "无法连接服务器";
		} else if (error instanceof AuthFailureError) {
			return "没有访问权限";
		} else if (error instanceof ServerError) {
			return "服务器出错";
		} else if (error instanceof NetworkError) {
			return "网络错误";
		} else if (error instanceof ParseError) {
			return "数据解析出错";
		}
		// Anything else, null included, is appended as text.
		return "未知错误: " + error;
	}
}
