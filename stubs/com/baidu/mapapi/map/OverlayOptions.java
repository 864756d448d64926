/* Stand-in for the Baidu map SDK's OverlayOptions (an outside renderer): the description of something to add to the map. */
package com.baidu.mapapi.map;

public abstract class OverlayOptions {

	OverlayOptions() {
	}

	abstract Overlay newOverlay();
}
