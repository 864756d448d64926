/*
 * Builds a list of training-plan entries from the "data" array of a JSON response, one
 * AllProgramEntity per array element, copying id, name, time, photo, difficulty and type.
 */
package com.example.netsports.browser.parser;

import cn.com.pcgroup.common.android.utils.Logs;

import com.example.netsports.browser.model.AllProgramEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AllProgramParser extends BaseParser {
	private static final String TAG = AllProgramParser.class.getSimpleName();

	public List<AllProgramEntity> AllprogramParserList(JSONObject root) {
		List<AllProgramEntity> mlistdata = null;
		if (root == null) {
			Logs.i(TAG, "json数据为空---------");
			return null;
		}
		try {
			// A missing or non-array "data" leaves the list null, so callers get null both for a
			// null root and for a response without the array; an empty array gives an empty list.
			JSONArray ja = root.optJSONArray("data");
			if (ja != null) {
				mlistdata = new ArrayList<AllProgramEntity>();
				for (int i = 0; i < ja.length(); i++) {
					AllProgramEntity mAllProgramEntity = new AllProgramEntity();
					// getJSONObject throws JSONException when an element is not an object; the
					// catch below then ends the loop, and the entries built so far are returned.
					JSONObject jo = ja.getJSONObject(i);
					if (jo == null) {
						break;
					}
					// optInt and optString fall back to 0 and an empty string for absent keys, so
					// a sparse element still adds an entry.
					mAllProgramEntity.setId(jo.optInt("id"));
					mAllProgramEntity.setPlanname(jo.optString("planname"));
					mAllProgramEntity.setTrainingtime(jo.optString("trainingtime"));
					mAllProgramEntity.setTrainingplanphoto(jo.optString("trainingplanphoto"));
					mAllProgramEntity.setTrainingdifficulty(jo.optInt("trainingdifficulty"));
					mAllProgramEntity.setTypename(jo.optString("typename"));
					mlistdata.add(mAllProgramEntity);
				}

			}

		} catch (JSONException e) {
			e.printStackTrace();

		}

		return mlistdata;

	}
}
