/* Stand-in for the Baidu POI search SDK's OnGetPoiSearchResultListener (an outside server): receives search answers. */
package com.baidu.mapapi.search.poi;

public interface OnGetPoiSearchResultListener {

	void onGetPoiResult(PoiResult result);

	void onGetPoiDetailResult(PoiDetailResult result);
}
