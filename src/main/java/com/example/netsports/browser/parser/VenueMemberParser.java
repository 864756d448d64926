/*
 * Builds a VenueMemberData from a server response. It reads the "data" object, fills an optional
 * UserActivity from "userActivity", and turns each element of the "dataListCard" array into a
 * CardGrade. Null is returned only when the response is null or lacks "data". Absent keys inside
 * those objects get the org.json opt defaults.
 */
package com.example.netsports.browser.parser;

import cn.com.pcgroup.common.android.utils.Logs;

import com.example.netsports.browser.model.CardGrade;
import com.example.netsports.browser.model.UserActivity;
import com.example.netsports.browser.model.VenueMemberData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class VenueMemberParser extends BaseParser {
	private static final String TAG = VenueMemberParser.class.getSimpleName();
	public VenueMemberData VenueMemberDataObject(JSONObject json) {
		VenueMemberData mData = null;
		if (json == null) {
			Logs.i(TAG, "json数据为空---------");
		} else {
			JSONObject jo = json.optJSONObject("data");
			if (jo != null) {
				mData = new VenueMemberData();
				JSONObject jsonObjectUser = jo.optJSONObject("userActivity");
				// When "userActivity" is missing or is not an object, the activity on the result
				// is left unset rather than given an empty one.
				if (jsonObjectUser!=null){
					UserActivity userA = new UserActivity();
					
					
					
					userA.setId(jsonObjectUser.optInt("id"));
					userA.setUserid(jsonObjectUser.optInt("userid"));
					userA.setUserregisteredtime(jsonObjectUser.optString("userregisteredtime"));
					userA.setState(jsonObjectUser.optInt("state"));
					userA.setActivityid(jsonObjectUser.optInt("activityid"));
					userA.setExpiredtime(jsonObjectUser.optString("expiredtime"));
					userA.setActivityname(jsonObjectUser.optString("activityname"));
		
					mData.setUesrActivity(userA);
				}
				JSONArray jsonArrayGrade = jo.optJSONArray("dataListCard");
				// An absent array leaves the card list unset, while an empty array gives an empty
				// list; the list follows the array index, so the cards keep the server's order.
				if(jsonArrayGrade!=null){
					List<CardGrade> cardGradeList = new ArrayList<CardGrade>();
					for (int i = 0; i < jsonArrayGrade.length(); i++) {
						JSONObject jsono = jsonArrayGrade.optJSONObject(i);

						CardGrade data = new CardGrade();
						data.setId(jsono.optInt("id"));
						data.setCardTypeId(jsono.optInt("cardTypeId"));
						data.setCardName(jsono.optString("cardName"));
						data.setCardCount(jsono.optInt("cardCount"));
						data.setCardGrade(jsono.optInt("cardGrade"));
						data.setCycle(jsono.optInt("cycle"));
						data.setGenerationTime(jsono.optString("generationTime"));
						data.setCardPrice(jsono.optDouble("cardPrice"));
						data.setState(jsono.optInt("state"));
						data.setMaxAddress(jsono.optString("maxAddress"));
						data.setMinAddress(jsono.optString("minAddress"));
						data.setBrief(jsono.optString("brief"));

						cardGradeList.add(data);
					}
					mData.setCardGrade(cardGradeList);
				}
			}
		}

		return mData;
	}
}
