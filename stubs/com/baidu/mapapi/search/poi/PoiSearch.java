/* Stand-in for the Baidu POI search SDK's PoiSearch (an outside server): there is no search server here, so no request is sent and no answer comes back. */
package com.baidu.mapapi.search.poi;

public class PoiSearch {

	private OnGetPoiSearchResultListener listener;

	private PoiSearch() {
	}

	public static PoiSearch newInstance() {
		return new PoiSearch();
	}

	public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
		this.listener = listener;
	}

	/** Returns false: the request is not sent, and the listener is not called. */
	public boolean searchNearby(PoiNearbySearchOption option) {
		return false;
	}

	/** Returns false: the request is not sent, and the listener is not called. */
	public boolean searchPoiDetail(PoiDetailSearchOption option) {
		return false;
	}

	public void destroy() {
		listener = null;
	}
}
