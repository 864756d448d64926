/*
 * Converts a coach search response into a list of SearchCoachCheck records, one per object in the
 * "data" array, copying counts, grade, id, name, address, district, distance, face photo address
 * and collection value. A null response or a missing array returns null, and an empty array
 * returns an empty list. If an element is not an object, the records parsed before it are
 * returned.
 */
package com.example.netsports.browser.parser;

import cn.com.pcgroup.common.android.utils.Logs;

import com.example.netsports.browser.model.SearchCoachCheck;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 功能：教练搜索
 */
public class SearchCoachCheckParser extends BaseParser {

	private static final String TAG = SearchCoachCheckParser.class
			.getSimpleName();
	public SearchCoachCheckParser() {
		super();
	}

	/**
	 * 教练搜索
	 */
	public List<SearchCoachCheck> parserSearchCoachCheckList(JSONObject result) {
		// Null here tells callers that there was no "data" array, which is different from a search
		// with no hits.
		List<SearchCoachCheck> coachSearchList = null;
		try {
			if (result == null) {
				Logs.i(TAG, "json数据为空---------");
				return null;
			}
			JSONArray ja = result.optJSONArray("data");
			if (ja==null) {
				return coachSearchList;
			}
			coachSearchList=new ArrayList<SearchCoachCheck>();
			for (int i = 0; i < ja.length(); i++) {
				SearchCoachCheck mSearchCoach=new SearchCoachCheck();
				// A non-object element throws JSONException here; the catch then returns the
				// coaches already added, so [{..},"x",{..}] yields one record.
				JSONObject jo = ja.getJSONObject(i);
				if (jo == null) {
					break;
				}
				mSearchCoach.setStepCount(jo.optInt("stepCount"));
				mSearchCoach.setCoachgrade(jo.optInt("coachgrade"));
				mSearchCoach.setTeachingRecordCount(jo.optInt("teachingRecordCount"));
				// collection and distance are read as strings, so a numeric 1 becomes "1". The
				// count and id fields read with optInt default to 0 when missing.
				mSearchCoach.setCollection(jo.optString("collection"));
				mSearchCoach.setTopCount(jo.optInt("topCount"));
				mSearchCoach.setId(jo.optInt("id"));
				mSearchCoach.setDistance(jo.optString("distance"));
				mSearchCoach.setCoachname(jo.optString("coachname"));
				mSearchCoach.setAddressDistrictSelect(jo.optString("addressDistrictSelect"));
				mSearchCoach.setTeachingCount(jo.optInt("teachingCount"));
				mSearchCoach.setCoachfaceAddress(jo.optString("coachfaceAddress"));
				mSearchCoach.setAddress(jo.optString("address"));
				coachSearchList.add(mSearchCoach);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return coachSearchList;
	}

}
