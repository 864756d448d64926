/* Stand-in for the Baidu map demo's OverlayManager (outside utility code): adds a subclass's overlay options to a BaiduMap. */
package com.baidu.mapapi.overlayutil;

import java.util.List;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polyline;

/**
 * The subclass answers marker taps itself (onMarkerClick from BaiduMap.OnMarkerClickListener)
 * once it is set as the map's marker click listener.
 */
public abstract class OverlayManager implements BaiduMap.OnMarkerClickListener {

	private final BaiduMap baiduMap;

	public OverlayManager(BaiduMap baiduMap) {
		this.baiduMap = baiduMap;
	}

	/** May return null when the subclass adds its overlays itself. */
	public abstract List<OverlayOptions> getOverlayOptions();

	public abstract boolean onPolylineClick(Polyline polyline);

	public final void addToMap() {
		List<OverlayOptions> options = getOverlayOptions();
		if (options == null) {
			return;
		}
		for (OverlayOptions option : options) {
			baiduMap.addOverlay(option);
		}
	}

	/** Would fit the camera to the overlays; nothing is drawn here, so the camera stays. */
	public void zoomToSpan() {
	}
}
