/*
 * Converts the data array of a response into a list of MusicListData, one entry per element in
 * array order. Ids and state are read as ints, and the name, image and address fields as strings.
 * Null input or a missing array returns null; an empty array returns an empty list.
 */
package com.example.netsports.browser.parser;

import cn.com.pcgroup.common.android.utils.Logs;

import com.example.netsports.browser.model.MusicListData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MusicListDataParser extends BaseParser {

	private static final String TAG = MusicListDataParser.class.getSimpleName();

	public List<MusicListData> MusicListDataParserList(JSONObject json) {
		if (json == null) {
			Logs.i(TAG, "json数据为空---------");
			return null;
		}

		List<MusicListData> mMusicListData = null;

		try {
			JSONArray ja = json.optJSONArray(DATA_LABEL);

			if (ja != null) {
				mMusicListData = new ArrayList<MusicListData>();
				for (int i = 0; i < ja.length(); i++) {
					MusicListData mData = new MusicListData();
					// getJSONObject throws for an element that is not an object. The catch then
					// returns the list holding only the entries that came before it.
					JSONObject jo = ja.getJSONObject(i);
					if (jo == null)
						break;

					mData.setId(jo.optInt(VENU_PHOTO_ID_LABEL));
					mData.setMusicid(jo.optInt(MUSIC_LIST_MUSIC_ID_LABEL));
					mData.setMusicname(jo.optString(MUSIC_LIST_MUSIC_NAME_LABEL));
					mData.setBackgroundmapbig(jo.optString(MUSIC_LIST_MUSIC_BACKGROUND_BIG_LABEL));
					mData.setBackgroundmapsmall(jo.optString(MUSIC_LIST_MUSIC_BACKGROUND_SMALL_LABEL));
					mData.setMusicaddress(jo.optString(MUSIC_LIST_MUSIC_ADDRESS_LABEL));
					mData.setOther(jo.optString(MUSIC_LIST_MUSIC_OTHER_LABEL));
					mData.setState(jo.optInt(MEMBER_USER_STATE_LABEL));

					mMusicListData.add(mData);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return mMusicListData;
	}

}
