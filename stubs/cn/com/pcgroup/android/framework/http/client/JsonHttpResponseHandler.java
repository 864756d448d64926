/* Stand-in for the pcgroup framework's JsonHttpResponseHandler (outside code that no registry
 * serves): hands android-async-http's answers on to the framework's callbacks. */
package cn.com.pcgroup.android.framework.http.client;

import cz.msebera.android.httpclient.Header;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonHttpResponseHandler extends com.loopj.android.http.JsonHttpResponseHandler {

	public void onSuccess(int statusCode, JSONObject response) {
	}

	public void onSuccess(int statusCode, JSONArray response) {
	}

	public void onFailure(Throwable error, String content) {
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
		onSuccess(statusCode, response);
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
		onSuccess(statusCode, response);
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, Throwable error, JSONObject response) {
		onFailure(error, response == null ? null : response.toString());
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, Throwable error, JSONArray response) {
		onFailure(error, response == null ? null : response.toString());
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, String content, Throwable error) {
		onFailure(error, content);
	}
}
