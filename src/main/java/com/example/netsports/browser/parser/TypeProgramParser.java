/*
 * Reads the plan-type list from the "data" array of a response into TypeProgramEntity items
 * holding id, state and type name. A null response or a missing array returns null, an empty array
 * returns an empty list, and a non-object element returns the items parsed before it.
 */
package com.example.netsports.browser.parser;

import cn.com.pcgroup.common.android.utils.Logs;

import com.example.netsports.browser.model.TypeProgramEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TypeProgramParser extends BaseParser {
	private static final String TAG = AllProgramParser.class.getSimpleName();
	
	public TypeProgramParser() {
		super();
	}

	/**
	 * 解析计划类型表
	 */
	public List<TypeProgramEntity> TypeprogramParserList(JSONObject result) {
		// Null is kept when there is no "data" array, so callers must distinguish it from an empty
		// list of types.
		List<TypeProgramEntity> mlistdata = null;
		try {
			if (result == null) {
				Logs.i(TAG, "json数据为空---------");
				return null;
			}
			JSONArray ja = result.optJSONArray("data");
			if (ja==null) {
				return mlistdata;
			}
			mlistdata=new ArrayList<TypeProgramEntity>();
			for (int i = 0; i < ja.length(); i++) {
				TypeProgramEntity mTypeProgramEntity=new TypeProgramEntity();
				// getJSONObject throws JSONException for a non-object element; the catch returns
				// the partial list.
				JSONObject jo = ja.getJSONObject(i);
				if (jo == null) {
					break;
				}
				mTypeProgramEntity.setId(jo.optInt("id"));
				// state comes through optInt, so a missing state is 0 and a numeric string like
				// "1" becomes 1.
				mTypeProgramEntity.setState(jo.optInt("state"));
				mTypeProgramEntity.setTypename(jo.optString("typename"));
				mlistdata.add(mTypeProgramEntity);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return mlistdata;
	}

}
