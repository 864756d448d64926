/*
 * Parses a list of the user's membership cards from the "data" array of a response into UserOrders
 * records with id, cycle, name, count, price, grade, state, generation time and card type id. A
 * null response or a missing array returns null, and an empty array returns an empty list. Any
 * exception in the loop ends parsing, and the cards already built are returned.
 */
package com.example.netsports.browser.parser;

import cn.com.pcgroup.common.android.utils.Logs;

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
public class UserOrdersListParser extends BaseParser {

	private static final String TAG = BaiduGymnasiumPointListParser.class
			.getSimpleName();

	public UserOrdersListParser() {
		super();
	}

	/**
	 * 获取用户会员卡信息列表
	 */
	public List<UserOrders> parseUserOrders(JSONObject result) {
		// Null is returned as is when "data" is missing or is not an array.
		List<UserOrders> mCardGradeDataList = null;
		try {
			if (result == null) {
				Logs.i(TAG, "json数据为空---------");
				return null;
			}
			JSONArray ja = result.optJSONArray("data");
			if (ja==null) {
				return mCardGradeDataList;
			}
			mCardGradeDataList=new ArrayList<UserOrders>();
			for (int i = 0; i < ja.length(); i++) {
				UserOrders mCardGradeData=new UserOrders();
				// A non-object element throws here; the broad catch returns the cards added before
				// it, so [{..},{..},3] yields two.
				JSONObject jo = ja.getJSONObject(i);
				if (jo == null) {
					break;
				}
				mCardGradeData.setId(jo.optInt("id"));
				mCardGradeData.setCycle(jo.optInt("cycle"));
				mCardGradeData.setCardName(jo.optString("cardName"));
				mCardGradeData.setCardCount(jo.optInt("cardCount"));
				// cardPrice and generationTime are read with optInt, so a price of 99.9 is stored
				// as 99 and a missing value as 0.
				mCardGradeData.setCardPrice(jo.optInt("cardPrice"));
				mCardGradeData.setCardGrade(jo.optInt("cardGrade"));
				mCardGradeData.setState(jo.optInt("state"));
				mCardGradeData.setGenerationTime(jo.optInt("generationTime"));
				mCardGradeData.setCardTypeId(jo.optInt("cardTypeId"));
				mCardGradeDataList.add(mCardGradeData);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return mCardGradeDataList;
	}

}
