// Plain stand-in for the Baidu map and location SDK (com.baidu.*), which is not available here:
// moves and zooms a MapView.
package com.baidu.mapapi.map;

import android.os.Message;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MapController {
	private MapView mapView;

	MapController(MapView mapView) {
		this.mapView = mapView;
	}

	public void setCenter(GeoPoint point) {
		mapView.center = point;
	}

	public void setZoom(int level) {
		mapView.zoom = level;
	}

	public void enableClick(boolean enabled) {
		mapView.clickable = enabled;
	}

	/** Moves to point; the move is immediate here, then done is sent (when given). */
	public void animateTo(GeoPoint point, Message done) {
		mapView.center = point;
		if (done != null)
			done.sendToTarget();
	}
}
