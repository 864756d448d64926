/* Stand-in for the Baidu map SDK's Overlay (an outside renderer): something added to the map, with a z-index and extra data. */
package com.baidu.mapapi.map;

import android.os.Bundle;

public abstract class Overlay {

	int zIndex;
	private Bundle extraInfo;

	Overlay() {
	}

	public void setZIndex(int zIndex) {
		this.zIndex = zIndex;
	}

	public int getZIndex() {
		return zIndex;
	}

	public void setExtraInfo(Bundle extraInfo) {
		this.extraInfo = extraInfo;
	}

	public Bundle getExtraInfo() {
		return extraInfo;
	}
}
