/* Stand-in for the Baidu map SDK's MyLocationConfiguration (an outside renderer): how the my-location layer would be drawn, kept as fields. */
package com.baidu.mapapi.map;

public class MyLocationConfiguration {

	public enum LocationMode {
		NORMAL
	}

	final LocationMode locationMode;
	final boolean enableDirection;
	/** Null means the SDK's default dot. */
	final BitmapDescriptor customMarker;

	public MyLocationConfiguration(LocationMode mode, boolean enableDirection, BitmapDescriptor customMarker) {
		this.locationMode = mode;
		this.enableDirection = enableDirection;
		this.customMarker = customMarker;
	}
}
