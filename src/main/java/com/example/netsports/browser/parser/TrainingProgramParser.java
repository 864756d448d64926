/*
 * Maps the "data" array of a response onto a list of TrainingProgramEntity items, storing each
 * plan's id, name, time, photo and type name under the entity's own field names. A null response
 * or a missing array returns null, and an empty array returns an empty list. A non-object element
 * ends parsing, and the entities built before it are returned.
 */
package com.example.netsports.browser.parser;

import cn.com.pcgroup.common.android.utils.Logs;

import com.ixnoria.netsports.browser.user.entity.TrainingProgramEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TrainingProgramParser extends BaseParser {
	private static final String TAG = TrainingProgramParser.class
			.getSimpleName();
	public TrainingProgramParser() {
		super();
	}

	/**
	 * 解析训练计划列表
	 */
	public List<TrainingProgramEntity> TrainingProgramParserList(JSONObject result) {
		// Null here means the response had no "data" array.
		List<TrainingProgramEntity>  mlistdata = null;
		try {
			if (result == null) {
				Logs.i(TAG, "json数据为空---------");
				return null;
			}
			JSONArray ja = result.optJSONArray("data");
			if (ja==null) {
				return mlistdata;
			}
			mlistdata=new ArrayList<TrainingProgramEntity>();
			for (int i = 0; i < ja.length(); i++) {
				TrainingProgramEntity mTrainingProgramEntity=new TrainingProgramEntity();
				// getJSONObject throws for a non-object element, and the catch returns what was
				// already parsed, e.g. two entities out of [{..},{..},"x"].
				JSONObject jo = ja.getJSONObject(i);
				if (jo == null) {
					break;
				}
				mTrainingProgramEntity.setId(jo.optInt("id"));
				// JSON keys land in differently named setters: planname goes to show, trainingtime
				// to time, trainingplanphoto to img and typename to content, so a key or setter
				// rename must be matched on both sides.
				mTrainingProgramEntity.setShow(jo.optString("planname"));
				mTrainingProgramEntity.setTime(jo.optString("trainingtime"));
				mTrainingProgramEntity.setImg(jo.optString("trainingplanphoto"));
				mTrainingProgramEntity.setContent(jo.optString("typename"));
				mlistdata.add(mTrainingProgramEntity);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return mlistdata;
	}

}
