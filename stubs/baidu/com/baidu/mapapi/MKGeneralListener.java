// Plain stand-in for the Baidu map and location SDK (com.baidu.*), which is not available here:
// told of network and key (permission) errors of the map engine.
package com.baidu.mapapi;

public interface MKGeneralListener {
	void onGetNetworkState(int iError);

	void onGetPermissionState(int iError);
}
