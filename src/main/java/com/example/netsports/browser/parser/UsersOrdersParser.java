/*
 * Turns a server response into one UsersOrders record by reading the nested "data" object field by
 * field. It returns null when the response is null or has no "data" object. Otherwise every field
 * is set, and a missing key falls back to the org.json opt defaults: 0 for ints and longs, an
 * empty string for strings and NaN for doubles.
 */
package com.example.netsports.browser.parser;

import cn.com.pcgroup.common.android.utils.Logs;

import com.example.netsports.browser.model.UsersOrders;

import org.json.JSONObject;

public class UsersOrdersParser extends BaseParser {
	private static final String TAG = PrePayIdParser.class.getSimpleName();

	public UsersOrders UsersOrdersDataObject(JSONObject json) {
		UsersOrders mUsersOrders = null;
		if (json == null) {
			Logs.i(TAG, "json数据为空---------");
		} else {
			JSONObject jo = json.optJSONObject("data");
			if (jo != null) {
				mUsersOrders = new UsersOrders();

				mUsersOrders.setId(jo.optInt("id"));
				mUsersOrders.setUesrname(jo.optString("username"));
				mUsersOrders.setPhone(jo.optString("phone"));
				mUsersOrders.setAddtime(jo.optLong("addtime"));
				mUsersOrders.setCardname(jo.optString("cardname"));
				mUsersOrders.setPrice(jo.optDouble("price"));
				mUsersOrders.setProductid(jo.optInt("productid"));
				mUsersOrders.setCardPrice(jo.optDouble("cardPrice"));
				mUsersOrders.setOid(jo.optString("oid"));
				mUsersOrders.setUserid(jo.optInt("userid"));
				mUsersOrders.setState(jo.optString("state"));
				mUsersOrders.setPaytheway(jo.optString("paytheway"));
			}
		}

		return mUsersOrders;
	}
}
