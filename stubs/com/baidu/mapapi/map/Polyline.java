/* Stand-in for the Baidu map SDK's Polyline (an outside renderer): a line overlay; the app only names the type. */
package com.baidu.mapapi.map;

public final class Polyline extends Overlay {

	Polyline() {
	}
}
