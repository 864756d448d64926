/*
 * Extracts a single member discount price from the "data" object of a response into a Privilege,
 * or returns null when the response or that object is missing.
 */
package com.example.netsports.browser.parser;

import cn.com.pcgroup.common.android.utils.Logs;

import com.example.netsports.browser.model.Privilege;

import org.json.JSONObject;

/**
 * 
 * 功能：商家会员优惠卡信息
 * 
 */
public class PrivilegeParser extends BaseParser {

	private static final String TAG = PrivilegeParser.class.getSimpleName();

	public PrivilegeParser() {
		super();
	}

	/**
	 * 获取商家会员优惠价格
	 */
	public Privilege PrivilegeObject(JSONObject result) {
		Privilege mPrivilege = null;
		if (result == null) {
			Logs.i(TAG, "json数据为空---------");
			return null;
		}
		JSONObject jo = result.optJSONObject("data");
		if (jo != null) {
			mPrivilege=new Privilege();
			// optInt converts numeric strings and drops decimals, so "88" gives 88 and 88.5 gives
			// 88; a missing or non-numeric price becomes 0.
			mPrivilege.setPrice(jo.optInt("price"));
		}
		return mPrivilege;

	}

}
