/*
 * Builds a list of SearchExperlCheck training-plan search results from the "data" array of a
 * response, one record per element, with fields such as position, frequency, difficulty, name,
 * state, photo, time, plan number, description and type name. A null response or a missing array
 * returns null, and an empty array returns an empty list. A non-object element ends parsing, and
 * the records already built are kept.
 */
package com.example.netsports.browser.parser;

import cn.com.pcgroup.common.android.utils.Logs;

import com.example.netsports.browser.model.SearchExperlCheck;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 功能：训练计划搜索
 */
public class SearchExperlCheckParser extends BaseParser {

	private static final String TAG = SearchExperlCheckParser.class
			.getSimpleName();
	public SearchExperlCheckParser() {
		super();
	}

	/**
	 * 训练计划搜索
	 */
	public List<SearchExperlCheck> parserSearchExperlCheckList(JSONObject result) {
		// Null is returned as is when "data" is missing, so callers must check for it before
		// iterating.
		List<SearchExperlCheck> experlCheckList = null;
		try {
			if (result == null) {
				Logs.i(TAG, "json数据为空---------");
				return null;
			}
			JSONArray ja = result.optJSONArray("data");
			if (ja==null) {
				return experlCheckList;
			}
			experlCheckList=new ArrayList<SearchExperlCheck>();
			for (int i = 0; i < ja.length(); i++) {
				SearchExperlCheck mSearchExperlCheck=new SearchExperlCheck();
				// getJSONObject throws for a non-object element; the catch returns the partial
				// list, so [{..},{..},null] yields two entries.
				JSONObject jo = ja.getJSONObject(i);
				if (jo == null) {
					break;
				}
				mSearchExperlCheck.setPosition(jo.optString("position"));
				mSearchExperlCheck.setTrainingfrequency(jo.optString("trainingfrequency"));
				// trainingfrequency and trainingdifficulty are read as strings here, so a
				// difficulty sent as 3 arrives as "3"; state and id are ints that default to 0.
				mSearchExperlCheck.setTrainingdifficulty(jo.optString("trainingdifficulty"));
				mSearchExperlCheck.setPlanname(jo.optString("planname"));
				mSearchExperlCheck.setState(jo.optInt("state"));
				mSearchExperlCheck.setTrainingplanphoto(jo.optString("trainingplanphoto"));
				mSearchExperlCheck.setTrainingtime(jo.optString("trainingtime"));
				mSearchExperlCheck.setId(jo.optInt("id"));
				mSearchExperlCheck.setPlanno(jo.optString("planno"));
				mSearchExperlCheck.setDescription(jo.optString("description"));
				mSearchExperlCheck.setTypename(jo.optString("typename"));
				experlCheckList.add(mSearchExperlCheck);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return experlCheckList;
	}

}
