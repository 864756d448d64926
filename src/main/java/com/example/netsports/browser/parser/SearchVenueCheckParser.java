/*
 * Parses a venue search response into a list of SearchVenueCheck records, one per object in the
 * "data" array. Each record gets flat scalar fields plus up to three nested objects, courseType,
 * venueData and photo, each built into its own model (VenueCourseType, VenueData, VenuePhoto) and
 * attached only when that key holds an object. A null response or missing array returns null, and
 * an empty array returns an empty list. If an element is not an object, the venues parsed before
 * it are returned.
 */
package com.example.netsports.browser.parser;

import cn.com.pcgroup.common.android.utils.Logs;

import com.example.netsports.browser.model.SearchVenueCheck;
import com.example.netsports.browser.model.VenueCourseType;
import com.example.netsports.browser.model.VenueData;
import com.example.netsports.browser.model.VenuePhoto;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 功能：场馆搜索
 */
public class SearchVenueCheckParser extends BaseParser {

	private static final String TAG = SearchVenueCheckParser.class
			.getSimpleName();
	public SearchVenueCheckParser() {
		super();
	}

	/**
	 * 场馆搜索
	 */
	public List<SearchVenueCheck> SearchVenueCheckParserList(JSONObject result) {
		// Null survives to the caller when there is no "data" array, as opposed to an empty list
		// for zero matches.
		List<SearchVenueCheck> venueSearchList = null;
		try {
			if (result == null) {
				Logs.i(TAG, "json数据为空---------");
				return null;
			}
			JSONArray ja = result.optJSONArray("data");
			if (ja==null) {
				return venueSearchList;
			}
			venueSearchList=new ArrayList<SearchVenueCheck>();
			for (int i = 0; i < ja.length(); i++) {
				SearchVenueCheck mData=new SearchVenueCheck();
				// A non-object element makes getJSONObject throw JSONException; the catch returns
				// the venues already added, so [{..},7] yields one venue.
				JSONObject jo = ja.getJSONObject(i);
				if (jo == null) {
					break;
				}
				// Missing int keys become 0 and missing string keys become "", so a sparse venue
				// object still yields a record.
				mData.setId(jo.optInt("id"));
				mData.setVenuegroup(jo.optInt("venuegroup"));
				mData.setSeachprov(jo.optInt("seachprov"));
				mData.setVenuepersion(jo.optString("venuepersion"));
				mData.setMepersion(jo.optString("mepersion"));
				mData.setMephone(jo.optString("mephone"));
				mData.setVenuegrade(jo.optString("venuegrade"));
				mData.setVenuetype(jo.optString("venuetype"));
				mData.setReceptionphone(jo.optString("receptionphone"));
				mData.setStartVenueTime(jo.optString("startVenueTime"));
				mData.setVenuename(jo.optString("venuename"));
				
				// optJSONObject returns null when courseType is absent or not an object, and
				// setCourseType is then never called, so the record keeps whatever course type the
				// model starts with.
				JSONObject jsonObjectCourseType = jo.optJSONObject("courseType");
				if(jsonObjectCourseType != null){
					VenueCourseType mCourseType = new VenueCourseType();
					mCourseType.setId(jsonObjectCourseType.optInt("id"));
					// coursetypearrays and its Value companion are copied as raw strings; nothing
					// here splits them, so any list parsing is left to the code that reads the
					// model.
					mCourseType.setCoursetypearrays(jsonObjectCourseType.optString("coursetypearrays"));
					mCourseType.setCoursetypearraysValue(jsonObjectCourseType.optString("coursetypearraysValue"));
					mCourseType.setAddress(jsonObjectCourseType.optString("address"));
					mData.setCourseType(mCourseType);
				}
				
				// venueData follows the same pattern: built and attached only when the key holds
				// an object, otherwise skipped.
				JSONObject jsonObjectVenueData = jo.optJSONObject("venueData");
				if(jsonObjectVenueData != null ){
					VenueData mVenueData = new VenueData();
					mVenueData.setId(jsonObjectVenueData.optInt("id"));
					mVenueData.setVenuedataarrays(jsonObjectVenueData.optString("venuedataarrays"));
					mVenueData.setVenuedataArraysValue(jsonObjectVenueData.optString("venuedataArraysValue"));
					mVenueData.setAddress(jsonObjectVenueData.optString("address"));
					mData.setVenueData(mVenueData);
				}
				
				// Each photo slot is copied as a string; a slot missing from the object becomes
				// "", not null.
				JSONObject jsonObjectPhoto = jo.optJSONObject("photo");
				if(jsonObjectPhoto != null){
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
					mData.setPhoto(mVenuePhoto);
				}
				
				// addressDistrictSelect and collection are read as ints here, while the coach
				// search reads them as strings, so a value like "yes" for collection becomes 0 in
				// this parser.
				mData.setAddress(jo.optString("address"));
				mData.setDistance(jo.optString("distance"));
				mData.setTopCount(jo.optInt("topCount"));
				mData.setStepCount(jo.optInt("stepCount"));
				mData.setVenueDataNm(jo.optInt("venueDataNm"));
				mData.setAddressDistrictSelect(jo.optInt("addressDistrictSelect"));
				mData.setCollection(jo.optInt("collection"));
				mData.setSignCount(jo.optInt("signCount"));
				// A venue is added only after its nested objects are processed, so an exception
				// earlier in the element leaves it out of the list.
				venueSearchList.add(mData);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return venueSearchList;
	}

}
