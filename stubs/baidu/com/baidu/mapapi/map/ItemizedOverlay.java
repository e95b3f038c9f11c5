// Plain stand-in for the Baidu map and location SDK (com.baidu.*), which is not available here:
// a layer of marked points sharing one marker picture. Subclasses answer taps in onTap; the map
// here is an empty frame, so no tap reaches them.
package com.baidu.mapapi.map;

import android.graphics.drawable.Drawable;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

public class ItemizedOverlay extends Overlay {
	protected Drawable marker;
	protected MapView mapView;
	protected ArrayList<OverlayItem> items = new ArrayList<OverlayItem>();

	public ItemizedOverlay(Drawable marker, MapView mapView) {
		this.marker = marker;
		this.mapView = mapView;
	}

	/** Adds the marked points of the list. */
	public void addItem(List<OverlayItem> list) {
		items.addAll(list);
	}

	/** A tap on the item at index i; returns whether it was handled. */
	protected boolean onTap(int i) {
		return false;
	}

	/** A tap on the map at point; returns whether it was handled. */
	public boolean onTap(GeoPoint point, MapView mapView) {
		return false;
	}
}
