/* Stand-in for the Baidu POI search SDK's PoiDetailResult (an outside server): details of one place; never made here. */
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailResult extends SearchResult {
}
