/*
 * Builds a MenuActionListData training plan from the data object of a response: first the
 * plan-level fields, then a list of action groups from the sort array, each with its own list of
 * actions. Missing keys fall back to org.json defaults, an empty string or 0. A group or action
 * entry that is not an object is left out. The one strict read is a group's id: if it is absent or
 * not numeric, the JSONException it throws ends parsing, and the partly filled plan is still
 * returned.
 */
package com.example.netsports.browser.parser;

import cn.com.pcgroup.common.android.utils.Logs;

import com.example.netsports.browser.model.ActionItem;
import com.example.netsports.browser.model.ActionListData;
import com.example.netsports.browser.model.MenuActionListData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 点菜单列表
 * */ 
public class MenuListParser extends BaseParser {

	private static final String TAG = MenuListParser.class.getSimpleName();

	public MenuActionListData MenuActionListDataObject(JSONObject json) {
		if (json == null) {
			Logs.i(TAG, "json数据为空---------");
			return null;
		}
		MenuActionListData mdata = null;

		try {

			JSONObject jo = json.optJSONObject(DATA_LABEL);

			if (jo != null) {
				mdata = new MenuActionListData();
				mdata.setPosition(jo.optString(MENU_DATA_POSITION));
				mdata.setTrainingfrequency(jo.optString(MENU_DATA_TRAININT_FREQUENCY));
				// Difficulty is read as an int; a string form such as "2" still converts, and a
				// missing value gives 0.
				mdata.setTrainingdifficulty(jo.optInt(PRACTIVE_TRAING_DIFFICULTY));
				mdata.setPlanname(jo.optString(PRACTIVE_PLAN_NAME));
				mdata.setTrainingplanphoto(jo.optString(PRACTIVE_TRAING_PLAN_PHOTO));
				mdata.setTrainingtime(jo.optString(PRACTIVE_TRAING_TIME));
				mdata.setTrainingtypeid(jo.optString(MENU_DATA_TRAININT_TYPE_ID));
				mdata.setId(jo.optInt(VENU_PHOTO_ID_LABEL));
				mdata.setTrainingdifficultyName(jo.optString(MENU_DATA_TRAININT_DIFFICULTY_NAME));

				JSONArray jsonarrayList = jo.optJSONArray(MENU_DATA_TRAININT_ACTION_SORT);

				if (jsonarrayList != null) {
					List<ActionListData> ActDataList = new ArrayList<ActionListData>();
					for (int i = 0; i < jsonarrayList.length(); i++) {
						ActionListData listdata = new ActionListData();
						JSONObject jsono = jsonarrayList.optJSONObject(i);
						// Entries that are not objects are skipped, as in the action list below.
						if (jsono == null) {
							continue;
						}
						listdata.setPlanid(jsono.optInt(MENU_DATA_ACT_PLANID));
						// Unlike the opt reads around it, getInt throws when the group has no
						// numeric id. The catch below then leaves this group, the later groups,
						// the group list and the planno, description and typename fields unset.
						listdata.setId(jsono.getInt(VENU_PHOTO_ID_LABEL));
						listdata.setActionid(jsono.optString(MENU_DATA_ACT_ACTION_ID));
						listdata.setSort(jsono.optInt(MENU_DATA_ACT_SORT));
						listdata.setDescription(jsono.optString(MENU_DATA_DESCRIPTION));
						listdata.setActionclassify(jsono.optInt(MENU_DATA_ACT_ACTION_CLASSIFY));
						listdata.setCyclenumber(jsono.optString(MENU_DATA_ACT_CYC));

						JSONArray jsonarrayForList = jsono.optJSONArray(MENU_DATA_ACT_TRAINING_ACTION);
						// When the inner array is absent, setTrainingAction is not called for this
						// group. An empty array still sets an empty list.
						if (jsonarrayForList != null) {
							List<ActionItem> trainingAction = new ArrayList<ActionItem>();
							for (int j = 0; j < jsonarrayForList.length(); j++) {
								ActionItem actdata = new ActionItem();
								JSONObject jsonf = jsonarrayForList.optJSONObject(j);
								if (jsonf != null) {
									actdata.setId(jsonf.optInt(VENU_PHOTO_ID_LABEL));
									actdata.setActionno(jsonf.optString(MENU_DATA_ACT_ACTIONNO));
									actdata.setActionphoto(jsonf.optString(MENU_DATA_ACT_ACTION_PHOTO));
									actdata.setActionname(jsonf.optString(MENU_DATA_ACT_ACTION_NAME));
									trainingAction.add(actdata);
								}
							}
							listdata.setTrainingAction(trainingAction);
						}
						ActDataList.add(listdata);
					}
					mdata.setTrainingActionSort(ActDataList);
				}
				// These three plan fields are read after the group list, so they are set only when
				// the group loop finishes without an exception.
				mdata.setPlanno(jo.optString(MENU_DATA_PLANNO));
				mdata.setDescription(jo.optString(MENU_DATA_DESCRIPTION));
				mdata.setTypename(jo.optString(PRACTIVE_TRAING_TYPE_NAME));
				
				
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return mdata;
	}

}
