/*
 * Reads the single membership card a user bought from the "data" object of a response into a
 * UserProduct with ids, buy and end times, state, grade and price. A null response or a missing
 * "data" object returns null.
 */
package com.example.netsports.browser.parser;

import cn.com.pcgroup.common.android.utils.Logs;

import com.example.netsports.browser.model.UserProduct;

import org.json.JSONObject;

/**
 * 
 * 功能：用户购买的会员卡信息
 * 
 */
public class UserProductParser extends BaseParser {

	private static final String TAG = PrePayIdParser.class.getSimpleName();

	public UserProductParser() {
		super();
	}

	/**
	 * 获取用户购买的会员卡信息
	 */
	public UserProduct UserProductParser(JSONObject result) {
		UserProduct  mp = null;
		if (result == null) {
			Logs.i(TAG, "json数据为空---------");
			return null;
		}
		// optJSONObject returns null for an absent or non-object "data", so mp stays null.
		JSONObject jo = result.optJSONObject("data");
		if (jo != null) {
			mp=new UserProduct();
			mp.setId(jo.optInt("id"));
			mp.setUserid(jo.optInt("userid"));
			mp.setProductid(jo.optInt("productid"));
			// buytime and endtime are read as longs, so values beyond int range keep their full
			// size; missing times become 0.
			mp.setBuytime(jo.optLong("buytime"));
			mp.setEndtime(jo.optLong("endtime"));
			mp.setState(jo.optInt("state"));
			mp.setCardGrade(jo.optInt("cardGrade"));
			// cardPrice is read as a string here, while the card list parsers read it as an int,
			// so 99 is stored as "99".
			mp.setCardPrice(jo.optString("cardPrice"));
		}
		return mp;

	}

}
