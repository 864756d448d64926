/*
 * Turns a response into an HtmlData holding the page address and the open flag, both as strings
 * taken from the data object. Null input or a missing data object yields null, and missing keys
 * become empty strings.
 */
package com.example.netsports.browser.parser;

import cn.com.pcgroup.common.android.utils.Logs;

import com.example.netsports.browser.model.HtmlData;

import org.json.JSONObject;

public class HtmlParser extends BaseParser {

	private static final String TAG = HtmlParser.class.getSimpleName();

	public HtmlData HtmlDataObject(JSONObject json) {
		if (json == null) {
			Logs.i(TAG, "json数据为空---------");
			return null;
		}

		HtmlData mHtmlData = null;

		JSONObject jo = json.optJSONObject(DATA_LABEL);

		if (jo != null) {
			mHtmlData = new HtmlData();
			mHtmlData.setHtmlUrl(jo.optString(HTML_URL));
			mHtmlData.setDoesItOpen(jo.optString(HTML_IS_OPEN));
		}
		return mHtmlData;
	}

}
