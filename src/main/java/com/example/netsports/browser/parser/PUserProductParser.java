/*
 * Reads one user product record from the data object of a response into PersonUserProduct. Ids,
 * state and grade are read as ints, the purchase and end times as longs, and the card price as a
 * string. Null input or no data object gives null.
 */
package com.example.netsports.browser.parser;

import cn.com.pcgroup.common.android.utils.Logs;

import com.example.netsports.browser.model.PersonUserProduct;

import org.json.JSONObject;

public class PUserProductParser extends BaseParser {

	private static final String TAG = PUserProductParser.class.getSimpleName();

	public PersonUserProduct UserProductParser(JSONObject json) {
		if (json == null) {
			Logs.i(TAG, "json数据为空---------");
			return null;
		}

		PersonUserProduct mp = null;

		JSONObject jo = json.optJSONObject(DATA_LABEL);
		if (jo != null) {
			mp = new PersonUserProduct();
			mp.setId(jo.optInt(VENU_PHOTO_ID_LABEL));
			mp.setUserid(jo.optInt(MEMBER_USER_ID_LABEL));
			mp.setProductid(jo.optInt(MEMBER_CARD_USER_PRODUCT_ID_LABEL));
			// The purchase-time key is written inline here rather than taken from BaseParser.
			mp.setBuytime(jo.optLong("buytime"));
			mp.setEndtime(jo.optLong(VENUE_END_TIME_LABEL));
			mp.setState(jo.optInt(MEMBER_USER_STATE_LABEL));
			mp.setCardGrade(jo.optInt(MEMBER_CARD_GRADE_LABEL));
			mp.setCardPrice(jo.optString(MEMBER_CARD_PRICE_LABEL));

		}
		return mp;
	}

}
