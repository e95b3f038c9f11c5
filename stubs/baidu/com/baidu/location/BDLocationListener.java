// Plain stand-in for the Baidu map and location SDK (com.baidu.*), which is not available here:
// told of location fixes by LocationClient.
package com.baidu.location;

public interface BDLocationListener {
	void onReceiveLocation(BDLocation location);

	void onReceivePoi(BDLocation poiLocation);
}
