/*
 * Turns a server response whose "data" key holds an array of plan objects into a list of
 * PractivePhoto items, copying planname, trainingplanphoto and id from each. A null response or a
 * missing array gives null, an empty array gives an empty list.
 */
package com.example.netsports.browser.parser;

import cn.com.pcgroup.common.android.utils.Logs;

import com.example.netsports.browser.model.PractivePhoto;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 功能：练习营session
 */
public class PractiveParser extends BaseParser {

	private static final String TAG = PractiveParser.class.getSimpleName();
	public PractiveParser() {
		super();
	}

	/**
	 * 解析练习营计划列表
	 */
	public List<PractivePhoto> practiveParserList(JSONObject result) {
		// Stays null until a "data" array is found, so callers can tell "no array" (null) apart
		// from "no plans" (empty list).
		List<PractivePhoto> mlistdata = null;
		try {
			if (result == null) {
				Logs.i(TAG, "json数据为空---------");
				return null;
			}
			JSONArray ja = result.optJSONArray("data");
			if (ja==null) {
				return mlistdata;
			}
			mlistdata=new ArrayList<PractivePhoto>();
			for (int i = 0; i < ja.length(); i++) {
				PractivePhoto mPractivePhoto=new PractivePhoto();
				// getJSONObject throws JSONException for an element that is not an object; the
				// catch then returns the items built so far, so [{..},{..},5] yields a list of
				// two.
				JSONObject jo = ja.getJSONObject(i);
				if (jo == null) {
					break;
				}
				// optString gives "" and optInt gives 0 for a missing key, so absent fields never
				// stop the loop.
				mPractivePhoto.setPlanname(jo.optString("planname"));
				mPractivePhoto.setTrainingplanphoto(jo.optString("trainingplanphoto"));
				mPractivePhoto.setId(jo.optInt("id"));
				mlistdata.add(mPractivePhoto);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return mlistdata;
	}

}
