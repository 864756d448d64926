/*
 * Reads a membership summary from the "data" object of a response: an active card count plus a
 * nested "dataList" array turned into UserOrders records with the same fields as the card list
 * parser. A null response or a missing "data" object returns null. Only the opt accessors are
 * used, so no JSONException can arise and there is no try block.
 */
package com.example.netsports.browser.parser;

import cn.com.pcgroup.common.android.utils.Logs;

import com.example.netsports.browser.model.UserOrderNew;
import com.example.netsports.browser.model.UserOrders;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 
 * 功能：用户会员卡信息
 * 
 */
public class UserOrdersListParsers extends BaseParser {

	private static final String TAG = BaiduGymnasiumPointListParser.class
			.getSimpleName();

	public UserOrdersListParsers() {
		super();
	}

	/**
	 * 获取用户会员卡信息
	 */
	public UserOrderNew UserOrderNewObject(JSONObject result) {
		UserOrderNew mUserOrderNew = null;

		if (result == null) {
			Logs.i(TAG, "json数据为空---------");
			return null;
		}
		// optJSONObject gives null when "data" is absent or not an object, leaving the result
		// null.
		JSONObject jo = result.optJSONObject("data");
		if (jo != null) {
			mUserOrderNew = new UserOrderNew();
			mUserOrderNew.setCardActivityCount(jo
					.optInt("cardActivityCount"));

			// When dataList is missing, setDataList is never called; an empty array still sets an
			// empty list.
			JSONArray jsondataList = jo.optJSONArray("dataList");
			if (jsondataList != null) {
				List<UserOrders> mCardGradeDataList = new ArrayList<UserOrders>();
				for (int i = 0; i < jsondataList.length(); i++) {
					UserOrders mCardGradeData = new UserOrders();

					// optJSONObject returns null for a non-object element instead of throwing,
					// which is why this loop needs no catch for JSONException.
					JSONObject jsono = jsondataList.optJSONObject(i);
					// 获取会员卡数据
					mCardGradeData.setId(jsono.optInt("id"));
					mCardGradeData.setCycle(jsono.optInt("cycle"));
					mCardGradeData.setCardName(jsono.optString("cardName"));
					mCardGradeData.setCardCount(jsono.optInt("cardCount"));
					mCardGradeData.setCardPrice(jsono.optInt("cardPrice"));
					mCardGradeData.setCardGrade(jsono.optInt("cardGrade"));
					mCardGradeData.setState(jsono.optInt("state"));
					mCardGradeData.setGenerationTime(jsono
							.optInt("generationTime"));
					mCardGradeData.setCardTypeId(jsono
							.optInt("cardTypeId"));

					mCardGradeDataList.add(mCardGradeData);

				}

				// The list is attached only after every element has been parsed.
				mUserOrderNew.setDataList(mCardGradeDataList);

			}

		}
		return mUserOrderNew;

	}

}
