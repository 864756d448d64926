/*
 * Maps the "data" object of a venue-details JSON response onto a BaiduVenueDetails, including four
 * optional nested blocks: courseType, venueCart, venueData and photo. Top-level values are read
 * with opt getters, while a few nested keys use getString, which throws when the key is absent.
 * The result is null for a null root or a missing "data". Otherwise it is the object built so far,
 * even when parsing stops partway through on a JSONException.
 */
package com.example.netsports.browser.parser;

import cn.com.pcgroup.common.android.utils.Logs;

import com.example.netsports.browser.model.BaiduVenueDetails;
import com.example.netsports.browser.model.VenueCart;
import com.example.netsports.browser.model.VenueCourseType;
import com.example.netsports.browser.model.VenueData;
import com.example.netsports.browser.model.VenuePhoto;

import org.json.JSONException;
import org.json.JSONObject;

public class BaiduVenueDetailsParser extends BaseParser {
	private static final String TAG = BaiduVenueDetailsParser.class.getSimpleName();

	public BaiduVenueDetails BaiduVenueDetailsList(JSONObject root) {
		BaiduVenueDetails baiduVenueDetails = null;
		JSONObject jO = null;
		if (root == null) {
			Logs.i(TAG, "json数据为空---------");
		} else {
			// A null root is only logged and falls through to return null; the same null comes
			// back when "data" is absent or not an object.
			jO = root.optJSONObject("data");
			if (jO != null) {

				try {
					// The object is created before any field is read, so a JSONException below
					// still returns it with the fields that were set up to that point.
					baiduVenueDetails = new BaiduVenueDetails();

					baiduVenueDetails.setId(jO.optInt("id"));
					baiduVenueDetails.setVenuename(jO.optString("venuename"));
					baiduVenueDetails.setVenuephone(jO.optString("venuephone"));
					baiduVenueDetails.setReceptionphone(jO.optString("receptionphone"));
					baiduVenueDetails.setVenuegrade(jO.optString("venuegrade"));
					baiduVenueDetails.setVenuetype(jO.optInt("venuetype"));
					baiduVenueDetails.setStarttime(jO.optString("starttime"));
					baiduVenueDetails.setEndtime(jO.optString("endtime"));
					baiduVenueDetails.setBriefofficial(jO.optString("briefofficial"));
					baiduVenueDetails.setTypeValue(jO.optString("typeValue"));
					// Each nested block is attached only when it is present as an object; an
					// absent one leaves that property unset on the result.
					JSONObject jsonObjectCourseType = jO.optJSONObject("courseType");
					if (jsonObjectCourseType != null) {
						VenueCourseType mCourseType = new VenueCourseType();
						mCourseType.setId(jsonObjectCourseType.optInt("id"));
						mCourseType.setCoursetypearrays(jsonObjectCourseType.optString("coursetypearrays"));
						mCourseType
								.setCoursetypearraysValue(jsonObjectCourseType.getString("coursetypearraysValue"));
						mCourseType.setAddress(jsonObjectCourseType.optString("address"));
						baiduVenueDetails.setCourseType(mCourseType);
					}
					JSONObject jsonObjectVenueCart = jO.optJSONObject("venueCart");
					if (jsonObjectVenueCart != null) {
						VenueCart mVenueCart = new VenueCart();
						mVenueCart.setId(jsonObjectVenueCart.optInt("id"));
						baiduVenueDetails.setVenueCart(mVenueCart);

					}
					JSONObject jsonObjectVenueData = jO.optJSONObject("venueData");
					if (jsonObjectVenueData != null) {
						VenueData mVenueData = new VenueData();
						mVenueData.setId(jsonObjectVenueData.optInt("id"));
						// All three venueData strings use getString, so any one of them missing
						// stops the rest of the parsing the same way, leaving venueData, photo and
						// the trailing values unset.
						mVenueData.setVenuedataarrays(jsonObjectVenueData.getString("venuedataarrays"));
						mVenueData.setVenuedataArraysValue(jsonObjectVenueData.getString("venuedataArraysValue"));
						mVenueData.setAddress(jsonObjectVenueData.getString("address"));

						baiduVenueDetails.setVenueData(mVenueData);
					}

					JSONObject jsonObjectPhoto = jO.optJSONObject("photo");
					if (jsonObjectPhoto != null) {
						VenuePhoto mVenuePhoto = new VenuePhoto();
						mVenuePhoto.setId(jsonObjectPhoto.optInt("id"));
						mVenuePhoto.setReceptionphoto(jsonObjectPhoto.optString("receptionphoto"));
						mVenuePhoto.setInstrumentphoto(jsonObjectPhoto.optString("instrumentphoto"));
						mVenuePhoto.setGymnasticsroomphoto(jsonObjectPhoto.optString("gymnasticsroomphoto"));
						mVenuePhoto.setYogaphoto(jsonObjectPhoto.optString("yogaphoto"));
						mVenuePhoto.setAerobiczone(jsonObjectPhoto.optString("aerobiczone"));
						mVenuePhoto.setDynamicbicyclephoto(jsonObjectPhoto.optString("dynamicbicyclephoto"));
						mVenuePhoto.setSwimmingpool(jsonObjectPhoto.optString("swimmingpool"));
						mVenuePhoto.setOtherphoto(jsonObjectPhoto.optString("otherphoto"));
						baiduVenueDetails.setPhoto(mVenuePhoto);
					}
					// Address, transport and the counters are read after the nested blocks, so
					// they stay unset whenever one of the getString lookups above throws.
					// optDouble gives NaN for a missing coordinate and optInt gives 0 for a
					// missing count.
					baiduVenueDetails.setAddress(jO.optString("address"));
					baiduVenueDetails.setVenueParkingSpace(jO.optString("venueParkingSpace"));
					baiduVenueDetails.setVenueBus(jO.optString("venueBus"));
					baiduVenueDetails.setVenueMetro(jO.optString("venueMetro"));
					baiduVenueDetails.setLongitude(jO.optDouble("longitude"));
					baiduVenueDetails.setLatitude(jO.optDouble("latitude"));
					baiduVenueDetails.setDistance(jO.optString("distance"));
					baiduVenueDetails.setTopCount(jO.optInt("topCount"));
					baiduVenueDetails.setStepCount(jO.optInt("stepCount"));
					baiduVenueDetails.setPersionCount(jO.optInt("persionCount"));
					baiduVenueDetails.setVenueDataNm(jO.optInt("venueDataNm"));
					baiduVenueDetails.setAddressDistrictSelect(jO.optString("addressDistrictSelect"));
				} catch (JSONException e) {
					e.printStackTrace();
					Logs.i(TAG, "JSONException = " + e);
				}

			}
		}
		return baiduVenueDetails;

	}
}
