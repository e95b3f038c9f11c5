// Plain stand-in for the Baidu map and location SDK (com.baidu.*), which is not available here:
// a point on the map in millionths of a degree.
package com.baidu.platform.comapi.basestruct;

public class GeoPoint {
	public int latitudeE6;
	public int longitudeE6;

	public GeoPoint(int latitudeE6, int longitudeE6) {
		this.latitudeE6 = latitudeE6;
		this.longitudeE6 = longitudeE6;
	}
}
