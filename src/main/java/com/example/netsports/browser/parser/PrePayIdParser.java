/*
 * Reads the "data" object of a prepayment response into one PrePayId holding id, userid, oid and
 * wxOrder as strings, or returns null when the response or that object is missing.
 */
package com.example.netsports.browser.parser;

import cn.com.pcgroup.common.android.utils.Logs;

import com.example.netsports.browser.model.PrePayId;

import org.json.JSONObject;

public class PrePayIdParser extends BaseParser {

	private static final String TAG = PrePayIdParser.class.getSimpleName();

	public PrePayIdParser() {
		super();
	}

	/**
	 * 获取用户购买会员卡预付款信息
	 */
	public PrePayId VenuePrePayIdDataObject(JSONObject result) {
		PrePayId mData = null;
		if (result == null) {
			Logs.i(TAG, "json数据为空---------");
			return null;
		}
		// optJSONObject returns null when "data" is absent or is not an object, such as an array,
		// which leaves mData null.
		JSONObject jo = result.optJSONObject("data");
		if (jo != null) {
			mData = new PrePayId();
			// optString turns numbers into text, so an id sent as 42 is stored as "42".
			mData.setId(jo.optString("id"));
			mData.setUesrid(jo.optString("userid"));
			mData.setOid(jo.optString("oid"));
			mData.setWxOrder(jo.optString("wxOrder"));
		}
		return mData;

	}

}
