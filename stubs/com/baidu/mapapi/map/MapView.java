/* Stand-in for the Baidu map SDK's MapView (an outside renderer): a FrameLayout with no map drawing; markers appear as tappable icon views. */
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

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
		markerLayer = new FrameLayout(context);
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
		markerLayer.addView(view);
	}

	void removeMarkerViews() {
		markerLayer.removeAllViews();
	}
}
