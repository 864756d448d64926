/* Stand-in for the Baidu map SDK's MapStatusUpdate (an outside renderer): a camera change, applied as plain fields. */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapStatusUpdate {

	/** Set by newMapStatus: replaces the zoom and the centre that it names. */
	final MapStatus status;
	/** Set by newLatLng: moves the centre only. */
	final LatLng target;

	MapStatusUpdate(MapStatus status, LatLng target) {
		this.status = status;
		this.target = target;
	}

	MapStatus applyTo(MapStatus current) {
		if (status != null) {
			return new MapStatus(status.target != null ? status.target : current.target,
					Float.isNaN(status.zoom) ? current.zoom : status.zoom);
		}
		return new MapStatus(target, current.zoom);
	}
}
