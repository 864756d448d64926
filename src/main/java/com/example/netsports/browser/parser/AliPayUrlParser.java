/*
 * Turns a JSON response into an AliPayUrl: a null root is logged and gives null, and otherwise a
 * new AliPayUrl is returned without reading any key from root.
 */
package com.example.netsports.browser.parser;

import cn.com.pcgroup.common.android.utils.Logs;

import com.example.netsports.browser.model.AliPayUrl;

import org.json.JSONObject;

public class AliPayUrlParser extends BaseParser {
	private static final String TAG = PrePayIdParser.class.getSimpleName();

	public AliPayUrl AliPayUrlsParser(JSONObject root) {
		AliPayUrl mAliPayUrl = new AliPayUrl();
		if (root == null) {
			Logs.i(TAG, "json数据为空---------");
			return null;
		}

		return mAliPayUrl;
	}
}
