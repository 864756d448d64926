/* Stand-in for the Baidu location SDK's BDLocation (a device): one fix. */
package com.baidu.location;

public class BDLocation {

	public static final int TypeGpsLocation = 61;
	public static final int TypeOffLineLocation = 66;
	public static final int TypeNetWorkLocation = 161;
	public static final int TypeServerError = 167;

	private final int locType;
	private final double latitude;
	private final double longitude;
	private final float radius;
	private final String city;
	private final String addrStr;

	BDLocation(int locType, double latitude, double longitude, float radius, String city, String addrStr) {
		this.locType = locType;
		this.latitude = latitude;
		this.longitude = longitude;
		this.radius = radius;
		this.city = city;
		this.addrStr = addrStr;
	}

	public int getLocType() {
		return locType;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	/** Accuracy in metres. */
	public float getRadius() {
		return radius;
	}

	public String getCity() {
		return city;
	}

	public String getAddrStr() {
		return addrStr;
	}
}
