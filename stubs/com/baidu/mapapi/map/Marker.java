/* Stand-in for the Baidu map SDK's Marker (an outside renderer): a point on the map, shown by MapView as a tappable icon view. */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class Marker extends Overlay {

	final LatLng position;
	final BitmapDescriptor icon;

	Marker(LatLng position, BitmapDescriptor icon, int zIndex) {
		this.position = position;
		this.icon = icon;
		this.zIndex = zIndex;
	}
}
