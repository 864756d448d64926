/* Stand-in for the Baidu map SDK's MapView (an outside renderer): a FrameLayout with no map drawing; markers appear as tappable icon views. */
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.baidu.mapapi.model.LatLng;

/**
 * Children, as the app expects them: 0 the map layer (holds the marker views), 1 the logo
 * (an ImageView), 2 the zoom controls. The app removes child 2 and hides child 1, so marker
 * views never sit at those indexes.
 */
public class MapView extends FrameLayout {

	private final FrameLayout markerLayer;
	private final BaiduMap map;

	public MapView(Context context) {
		this(context, null);
	}

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
		markerLayer = new FrameLayout(context) {
			@Override
			protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
				super.onLayout(changed, left, top, right, bottom);
				layoutMarkers(right - left, bottom - top);
			}
		};
		markerLayer.setContentDescription("map");
		addView(markerLayer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		ImageView logo = new ImageView(context);
		logo.setContentDescription("map logo");
		addView(logo);
		LinearLayout zoomControls = new LinearLayout(context);
		zoomControls.setContentDescription("map zoom controls");
		addView(zoomControls);
		map = new BaiduMap(this);
	}

	public BaiduMap getMap() {
		return map;
	}

	/**
	 * These three do nothing here. The SDK's MapView needs onResume, onPause and onDestroy passed
	 * on from its activity to run and free its map renderer.
	 */
	public void onResume() {
	}

	public void onPause() {
	}

	public void onDestroy() {
	}

	void addMarkerView(final Marker marker) {
		ImageView view = new ImageView(getContext());
		if (marker.icon != null) {
			view.setImageBitmap(marker.icon.getBitmap(getContext()));
		}
		view.setTag(marker);
		view.setContentDescription("marker " + marker.position);
		view.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				map.onMarkerTapped(marker);
			}
		});
		markerLayer.addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
	}

	/**
	 * Spreads the marker views over the map by their positions: the markers' bounding box fills
	 * the map, north up, so that each can be tapped on its own.
	 */
	private void layoutMarkers(int width, int height) {
		int count = markerLayer.getChildCount();
		double minLat = 90, maxLat = -90, minLng = 180, maxLng = -180;
		for (int i = 0; i < count; i++) {
			LatLng p = ((Marker) markerLayer.getChildAt(i).getTag()).position;
			minLat = Math.min(minLat, p.latitude);
			maxLat = Math.max(maxLat, p.latitude);
			minLng = Math.min(minLng, p.longitude);
			maxLng = Math.max(maxLng, p.longitude);
		}
		for (int i = 0; i < count; i++) {
			View view = markerLayer.getChildAt(i);
			LatLng p = ((Marker) view.getTag()).position;
			int w = view.getMeasuredWidth();
			int h = view.getMeasuredHeight();
			// Only the markers' own positions set the spread here, and the camera in
			// BaiduMap.mapStatus is ignored. The SDK places markers by the camera's centre and
			// zoom.
			int x = (int) ((width - w) * (maxLng > minLng ? (p.longitude - minLng) / (maxLng - minLng) : 0.5));
			int y = (int) ((height - h) * (maxLat > minLat ? (maxLat - p.latitude) / (maxLat - minLat) : 0.5));
			view.layout(x, y, x + w, y + h);
		}
	}

	void removeMarkerViews() {
		markerLayer.removeAllViews();
	}
}
