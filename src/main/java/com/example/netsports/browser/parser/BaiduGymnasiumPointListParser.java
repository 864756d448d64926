/*
 * Converts the "data" array of a JSON response into a list of venue points, each holding an id, a
 * grade and a longitude/latitude pair.
 */
package com.example.netsports.browser.parser;

import cn.com.pcgroup.common.android.utils.Logs;

import com.example.netsports.browser.model.BaiduGymnasiumPoint;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BaiduGymnasiumPointListParser extends BaseParser {
	private static final String TAG = BaiduGymnasiumPointListParser.class.getSimpleName();

	public List<BaiduGymnasiumPoint> parseraiduGymnasiumPointList(JSONObject root) {
		List<BaiduGymnasiumPoint> gymnasiumData = null;
		if (root == null) {
			Logs.i(TAG, "json数据为空---------");
			return null;
		}
		try {
			// The result is null for a null root or a missing array, and an empty list for an
			// empty array.
			JSONArray ja = root.optJSONArray("data");
			if (ja != null) {
				gymnasiumData = new ArrayList<BaiduGymnasiumPoint>();

				for (int i = 0; i < ja.length(); i++) {
					BaiduGymnasiumPoint gymnasium = new BaiduGymnasiumPoint();
					// A non-object element makes getJSONObject throw; the exception is logged and
					// the points parsed before it are returned.
					JSONObject jo = ja.getJSONObject(i);
					if (jo == null) {
						break;
					}
					gymnasium.setId(jo.optInt("id"));
					gymnasium.setVenuegrade(jo.optString("venuegrade"));
					// optDouble gives NaN for a missing or non-numeric coordinate, so callers see
					// NaN rather than 0 for that point.
					gymnasium.setLongitude(jo.optDouble("longitude"));
					gymnasium.setLatitude(jo.optDouble("latitude"));
					gymnasiumData.add(gymnasium);
					// The whole list gathered so far is logged after each addition, so n elements
					// produce n log lines.
					Logs.i(TAG, "gymnasiumData = " + gymnasiumData);

				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
			Logs.i(TAG, "JSONException = " + e);
		}
		return gymnasiumData;

	}
}
