/* Stand-in for the Baidu POI search SDK's PoiInfo (an outside server): one place in a result. */
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo {

	public String uid;
	public LatLng location;
}
