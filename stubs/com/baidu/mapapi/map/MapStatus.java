/* Stand-in for the Baidu map SDK's MapStatus (an outside renderer): the camera as plain fields. */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapStatus {

	/** Null when the status does not name a centre. */
	final LatLng target;
	/** NaN when the status does not name a zoom level. */
	final float zoom;

	MapStatus(LatLng target, float zoom) {
		this.target = target;
		this.zoom = zoom;
	}

	public static final class Builder {

		private LatLng target;
		private float zoom = Float.NaN;

		public Builder() {
		}

		public Builder zoom(float zoom) {
			this.zoom = zoom;
			return this;
		}

		/**
		 * Only zoom can be set here; the SDK's Builder also sets target and rotation.
		 */
		public MapStatus build() {
			return new MapStatus(target, zoom);
		}
	}
}
