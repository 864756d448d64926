/* Stand-in for the Baidu POI search SDK's PoiDetailSearchOption (an outside server): a place-details request. */
package com.baidu.mapapi.search.poi;

public class PoiDetailSearchOption {

	String poiUid;

	public PoiDetailSearchOption poiUid(String poiUid) {
		this.poiUid = poiUid;
		return this;
	}
}
