/*
 * Builds the home page's mixed list of TypeListProgramEntity items from the "data" array of a
 * response, copying id, plan name, training time, photo, difficulty and type name from each
 * object. A missing array returns null, and an empty array returns an empty list. A non-object
 * element ends the loop, and the items built before it are returned.
 */
package com.example.netsports.browser.parser;

import com.example.netsports.browser.model.TypeListProgramEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 功能：首页多类型
 */
public class TypeListProgramParser extends BaseParser {

	private static final String TAG = TypeListProgramParser.class
			.getSimpleName();

	public TypeListProgramParser() {
		super();
	}

	/**
	 * 解析首页多类型表
	 */
	public List<TypeListProgramEntity> TypeListprogramParserList(
			JSONObject result) {
		List<TypeListProgramEntity> mlistdata = null;
		// There is no null check on result, so a null argument raises NullPointerException from
		// this call; a missing or non-array "data" returns null.
		JSONArray ja = result.optJSONArray("data");
		if (ja != null) {
			try {
				// The list is created before the loop, so an exception on a later element still
				// returns the entries added before it.
				mlistdata = new ArrayList<TypeListProgramEntity>();
				for (int i = 0; i < ja.length(); i++) {
					TypeListProgramEntity mTypeListProgramEntity = new TypeListProgramEntity();
					JSONObject jo = ja.getJSONObject(i);
					if (jo == null) {
						break;
					}
					mTypeListProgramEntity.setId(jo.optInt("id"));
					mTypeListProgramEntity.setPlanname(jo.optString("planname"));
					mTypeListProgramEntity.setTrainingtime(jo
							.optString("trainingtime"));
					mTypeListProgramEntity.setTrainingplanphoto(jo
							.optString("trainingplanphoto"));
					// trainingdifficulty is read as an int here, whereas the training plan search
					// reads it as a string; "2" becomes 2 and non-numeric text becomes 0.
					mTypeListProgramEntity.setTrainingdifficulty(jo
							.optInt("trainingdifficulty"));
					mTypeListProgramEntity.setTypename(jo.optString("typename"));
					mlistdata.add(mTypeListProgramEntity);
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return mlistdata;
	}

}
