/*
 * Builds a NewBird from the data object of a response by reading two independent arrays: activity
 * cards into NewBirdData items and card counts into NewBirdCount items. The activity array is
 * parsed first, and a missing array just leaves its list unset. An element that is not an object
 * in either array throws a JSONException that stops parsing. The NewBird is still returned,
 * holding only what was set before the failure. For example, a bad element in the activity array
 * means neither list is set.
 */
package com.example.netsports.browser.parser;

import cn.com.pcgroup.common.android.utils.Logs;

import com.example.netsports.browser.model.NewBird;
import com.example.netsports.browser.model.NewBirdCount;
import com.example.netsports.browser.model.NewBirdData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewBirdGridParser extends BaseParser {

	private static final String TAG = NewBirdGridParser.class.getSimpleName();

	public NewBird NewBirdObject(JSONObject json) {
		if (json == null) {
			Logs.i(TAG, "json数据为空---------");
			return null;
		}

		NewBird mNewBird = null;

		JSONObject jo = json.optJSONObject(DATA_LABEL);
		if (jo != null) {
			try {
				// Created before either array is read, so a data object with neither array still
				// yields an empty NewBird rather than null.
				mNewBird = new NewBird();
				JSONArray jsonListArray = jo.optJSONArray(NEW_BIRD_LIST_CARD_ACTIVITY);

				if (jsonListArray != null) {
					List<NewBirdData> mNewBirdListdata = new ArrayList<NewBirdData>();
					for (int i = 0; i < jsonListArray.length(); i++) {
						NewBirdData mData = new NewBirdData();
						JSONObject jao = jsonListArray.getJSONObject(i);
						if (jao == null)
							break;
						mData.setId(jao.optInt(VENU_PHOTO_ID_LABEL));
						mData.setGivecycle(jao.optInt(NEW_BIRD_GIVE_CYCLE_LABEL));
						mData.setCardtypeid(jao.optInt(NEW_BIRD_CARD_TYPE_ID));
						mData.setCardname(jao.optString(MEMBER_CARD_NAMES_LABEL));
						mData.setCardcount(jao.optInt(NEW_BIRD_CARD_COUNT));
						mData.setCardgrade(jao.optInt(NEW_BIRD_CARD_GRADE_LABEL));
						mData.setCycle(jao.optInt(MEMBER_CYCLE_LABEL));
						// Times are read as longs, and a missing value becomes 0.
						mData.setGenerationtime(jao.optLong(NEW_BIRD_GENERATION_TIME_BIG_LABEL));
						mData.setCardprice(jao.optInt(NEW_BIRD_CARD_PRICE_LABEL));
						mData.setState(jao.optInt(MEMBER_USER_STATE_LABEL));
						mData.setStarttime(jao.optLong(VENUE_START_TIME_LABEL));
						mData.setEndtime(jao.optLong(VENUE_END_TIME_LABEL));
						mData.setBand(jao.optInt(NEW_BIRD_BAND_LABEL));
						mNewBirdListdata.add(mData);
					}
					mNewBird.setNewBirdlistdata(mNewBirdListdata);
				}

				JSONArray jsonListCountArray = jo.optJSONArray(NEW_BIRD_LIST_CARD_COUNT);
				if (jsonListCountArray != null) {
					List<NewBirdCount> mlistC = new ArrayList<NewBirdCount>();

					for (int i = 0; i < jsonListCountArray.length(); i++) {
						NewBirdCount mNewBirdCount = new NewBirdCount();
						JSONObject jco = jsonListCountArray.getJSONObject(i);
						if (jco == null)
							break;

						mNewBirdCount.setId(jco.optInt(VENU_PHOTO_ID_LABEL));
						mNewBirdCount.setBindid(jco.optInt(NEW_BIRD_BIND_ID));
						mNewBirdCount.setCount(jco.optInt(NEW_BIRD_COUNT));
						mlistC.add(mNewBirdCount);
					}
					mNewBird.setDataListCardCount(mlistC);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		return mNewBird;
	}
}
