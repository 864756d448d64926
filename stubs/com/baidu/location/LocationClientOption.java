/* Stand-in for the Baidu location SDK's LocationClientOption (a device): request settings. */
package com.baidu.location;

public class LocationClientOption {

	boolean openGps;
	String coorType;
	/** In ms; below 1000 means one fix per start or request. */
	int scanSpan;
	boolean isNeedAddress;

	public void setOpenGps(boolean openGps) {
		this.openGps = openGps;
	}

	public void setCoorType(String coorType) {
		this.coorType = coorType;
	}

	public void setScanSpan(int scanSpan) {
		this.scanSpan = scanSpan;
	}

	public void setIsNeedAddress(boolean isNeedAddress) {
		this.isNeedAddress = isNeedAddress;
	}
}
