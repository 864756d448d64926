/* Stand-in for the Baidu map SDK's BaiduMap (an outside renderer): keeps the camera and my-location layer as plain fields and hands markers to its MapView. */
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {

	public interface OnMarkerClickListener {
		boolean onMarkerClick(Marker marker);
	}

	private final MapView mapView;
	private final List<Overlay> overlays = new ArrayList<Overlay>();
	private OnMarkerClickListener markerClickListener;

	MapStatus mapStatus = new MapStatus(null, Float.NaN);
	boolean myLocationEnabled;
	MyLocationConfiguration myLocationConfiguration;
	MyLocationData myLocationData;

	BaiduMap(MapView mapView) {
		this.mapView = mapView;
	}

	public void setMyLocationEnabled(boolean enabled) {
		myLocationEnabled = enabled;
	}

	/** [sic] The SDK spells it "Configeration". */
	public void setMyLocationConfigeration(MyLocationConfiguration configuration) {
		myLocationConfiguration = configuration;
	}

	public void setMyLocationData(MyLocationData data) {
		myLocationData = data;
	}

	public void setMapStatus(MapStatusUpdate update) {
		mapStatus = update.applyTo(mapStatus);
	}

	/** No animation here: the camera jumps at once. */
	public void animateMapStatus(MapStatusUpdate update) {
		setMapStatus(update);
	}

	/**
	 * A MarkerOptions gives a Marker, shown on the MapView as a tappable icon view.
	 */
	public Overlay addOverlay(OverlayOptions options) {
		Overlay overlay = options.newOverlay();
		overlays.add(overlay);
		if (overlay instanceof Marker) {
			mapView.addMarkerView((Marker) overlay);
		}
		return overlay;
	}

	/** Removes every overlay and its view. */
	public void clear() {
		overlays.clear();
		mapView.removeMarkerViews();
	}

	public void setOnMarkerClickListener(OnMarkerClickListener listener) {
		markerClickListener = listener;
	}

	/** A tap on a marker's view, as a person's tap on the map. */
	void onMarkerTapped(Marker marker) {
		if (markerClickListener != null && overlays.contains(marker)) {
			markerClickListener.onMarkerClick(marker);
		}
	}
}
