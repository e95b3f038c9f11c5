// Plain stand-in for the Baidu map and location SDK (com.baidu.*), which is not available here:
// the user's position as shown by MyLocationOverlay.
package com.baidu.mapapi.map;

public class LocationData {
	public double latitude;
	public double longitude;
	public float accuracy;
	public float direction;
}
