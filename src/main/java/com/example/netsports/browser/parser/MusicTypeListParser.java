/*
 * Maps the data array of a response to MusicType entries with id, title, address and music name,
 * in array order. Null input or no array gives null.
 */
package com.example.netsports.browser.parser;

import cn.com.pcgroup.common.android.utils.Logs;

import com.example.netsports.browser.model.MusicType;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MusicTypeListParser extends BaseParser {

	private static final String TAG = MusicTypeListParser.class.getSimpleName();

	public List<MusicType> MusicTypeListParser(JSONObject json) {
		if (json == null) {
			Logs.i(TAG, "json数据为空---------");
			return null;
		}

		List<MusicType> mMusicTypeList = null;

		try {
			JSONArray ja = json.optJSONArray(DATA_LABEL);
			if (ja != null) {
				mMusicTypeList = new ArrayList<MusicType>();
				for (int i = 0; i < ja.length(); i++) {
					MusicType mData = new MusicType();
					// An element that is not an object throws here, and the caught exception
					// leaves the list with the entries read so far.
					JSONObject jo = ja.getJSONObject(i);
					if (jo == null)
						break;

					mData.setId(jo.optInt(VENU_PHOTO_ID_LABEL));
					mData.setTitle(jo.optString(MUSIC_LIST_MUSIC_TITLE_LABEL));
					mData.setAddress(jo.optString(VENUE_ADDRESS_LABEL));
					mData.setMusicName(jo.optString(MUSIC_LIST_MUSIC_NAME_BIG_LABEL));
					mMusicTypeList.add(mData);
				}
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

		return mMusicTypeList;
	}

}
