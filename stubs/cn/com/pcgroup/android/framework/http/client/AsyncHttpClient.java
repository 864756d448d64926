/* Stand-in for the pcgroup framework's AsyncHttpClient (outside code that no registry serves):
 * one shared client that hands each request on to android-async-http. */
package cn.com.pcgroup.android.framework.http.client;

import android.content.Context;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.message.BasicHeader;

import java.util.Map;

public class AsyncHttpClient {
	private static AsyncHttpClient instance;
	private final com.loopj.android.http.AsyncHttpClient client =
			new com.loopj.android.http.AsyncHttpClient();

	public static synchronized AsyncHttpClient getHttpClientInstance() {
		if (instance == null) {
			instance = new AsyncHttpClient();
		}
		return instance;
	}

	public void setTimeout(int millis) {
		client.setTimeout(millis);
	}

	public void get(Context context, String url, RequestParams params, CacheParams cache,
			JsonHttpResponseHandler handler) {
		client.get(context, url, params, handler);
	}

	public void get(Context context, String url, Map<String, String> headers,
			RequestParams params, CacheParams cache, JsonHttpResponseHandler handler) {
		client.get(context, url, toHeaders(headers), params, handler);
	}

	public void post(Context context, String url, Map<String, String> headers,
			RequestParams params, String session, JsonHttpResponseHandler handler) {
		client.post(context, url, toHeaders(headers), params, null, handler);
	}

	public void post(String url, RequestParams params, JsonHttpResponseHandler handler) {
		client.post(url, params, handler);
	}

	public void post(String url, Map<String, String> headers, RequestParams params,
			String session, JsonHttpResponseHandler handler) {
		client.post(null, url, toHeaders(headers), params, null, handler);
	}

	private static Header[] toHeaders(Map<String, String> headers) {
		if (headers == null) {
			return null;
		}
		Header[] out = new Header[headers.size()];
		int i = 0;
		for (Map.Entry<String, String> e : headers.entrySet()) {
			out[i++] = new BasicHeader(e.getKey(), e.getValue());
		}
		return out;
	}
}
