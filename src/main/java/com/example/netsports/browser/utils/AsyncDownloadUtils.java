/*
 * Wraps the asynchronous HTTP client for JSON requests and relays its responses to caller
 * callbacks. Both getJson methods issue GET requests: one sends query parameters, the other sends
 * a Version header and cache parameters. Both forward to a JsonHttpHandler only when that handler
 * and the parsed body are non-null, and they pass the calling Context along with failures.
 * postJson sends a POST and forwards every result, unchecked, to a JsonHttpResponseHandler.
 */
package com.example.netsports.browser.utils;

import android.content.Context;

import cn.com.pcgroup.android.framework.http.client.AsyncHttpClient;
import cn.com.pcgroup.android.framework.http.client.CacheParams;
import cn.com.pcgroup.android.framework.http.client.JsonHttpResponseHandler;
import cn.com.pcgroup.android.framework.http.client.RequestParams;

import com.example.netsports.common.config.Env;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class AsyncDownloadUtils {
	public static void getJson(Context context,String url,
			RequestParams params, JsonHttpHandler handler) {
		AsyncHttpClient.getHttpClientInstance().get(context, url, params, null,
				new JsonHttpResponseHandler() {
					@Override
					public void onSuccess(int httpStatus, JSONObject obj) {
						// A null body or a missing handler is silently dropped, so the caller gets
						// no callback at all in that case.
						if (handler != null && obj != null) {
							handler.onSuccess(httpStatus, obj);
						}
					}

					public void onSuccess(int httpStatus, JSONArray arr) {
						if (handler != null && arr != null) {
							handler.onSuccess(httpStatus, arr);
						}
					}
					
					
					// The Context captured from the outer call is handed to the handler alongside
					// the error and response text.
					public void onFailure(Throwable error, String content) {
						if (handler != null) {
							handler.onFailure(context, error,content);
						}
					};
				});
	}

	/**
	 * 
	 * @param context
	 * @param url
	 * @param cp 缓存相关参数
	 * @param handler
	 */
	public static void getJson(Context context,String url,
			String session,CacheParams cp, JsonHttpHandler handler) {
		Map<String, String> headers = null;
		if(headers==null){
			headers = new HashMap<String, String>();	
		}
		// The app's versionCode is sent as text in a "Version" header, for example 12 becomes
		// "12".
		headers.put("Version", String.valueOf(Env.versionCode));
		AsyncHttpClient.getHttpClientInstance().get(context, url, headers, null, cp,
				new JsonHttpResponseHandler() {
					@Override
					public void onSuccess(int httpStatus, JSONObject obj) {
						if (handler != null && obj != null) {
							handler.onSuccess(httpStatus, obj);
						}
					}

					public void onSuccess(int httpStatus, JSONArray arr) {
						if (handler != null && arr != null) {
							handler.onSuccess(httpStatus, arr);
						}
					}
					
					public void onFailure(Throwable error, String content) {
						if (handler != null) {
							handler.onFailure(context, error,content);
						}
					};
				});
	}

	/**
	 * Every callback has an empty default body, so a subclass overrides only the ones it needs.
	 */
	public abstract static class JsonHttpHandler {
		public void onSuccess(int httpStatus, JSONObject obj) {
		}

		public void onSuccess(int httpStatus, JSONArray arr) {
		}

		public void onFailure(Context context, Throwable error, String content) {
		}
	}

	public static void postJson(Context context,String url,String session,
			RequestParams params,String session2, JsonHttpResponseHandler handler){
		Map<String, String> headers = null;
		if(headers==null){
			headers = new HashMap<String, String>();	
		}
		headers.put("Appsession", "1121");
		headers.put("Version", String.valueOf(Env.versionCode));
		// The 20000 ms timeout is set on the client returned by getHttpClientInstance before
		// posting, rather than passed with the request.
		AsyncHttpClient.getHttpClientInstance().setTimeout(20000);
		AsyncHttpClient.getHttpClientInstance().post(context, url, headers, params,session2, new JsonHttpResponseHandler(){
			@Override
			public void onSuccess(int httpStatus, JSONArray arr) {
				// There are no null checks here, so handler must be non-null or each callback
				// throws.
				handler.onSuccess(httpStatus, arr);
			}
			@Override
			public void onSuccess(int httpStatus, JSONObject obj) {
				handler.onSuccess(httpStatus, obj);
			}
			@Override
			public void onFailure(Throwable error, String content) {
				handler.onFailure(error, content);
			}
		});
	}
}
