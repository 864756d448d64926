/* Stand-in for the Baidu POI search SDK's CityInfo (an outside server): a city suggested for an ambiguous keyword. */
package com.baidu.mapapi.search.core;

public class CityInfo {

	public String city;
}
