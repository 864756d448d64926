/* Stand-in for the Baidu POI search SDK's PoiResult (an outside server): places found; never made here. */
package com.baidu.mapapi.search.poi;

import java.util.ArrayList;
import java.util.List;

import com.baidu.mapapi.search.core.CityInfo;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

public class PoiResult extends SearchResult {

	private final List<PoiInfo> allPoi = new ArrayList<PoiInfo>();
	private final List<CityInfo> suggestCityList = new ArrayList<CityInfo>();

	public List<PoiInfo> getAllPoi() {
		return allPoi;
	}

	public List<CityInfo> getSuggestCityList() {
		return suggestCityList;
	}
}
