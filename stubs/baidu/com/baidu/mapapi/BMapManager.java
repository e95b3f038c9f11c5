// Plain stand-in for the Baidu map and location SDK (com.baidu.*), which is not available here:
// the map engine. There is nothing to start here; init keeps the listener and succeeds.
package com.baidu.mapapi;

import android.content.Context;

public class BMapManager {
	private MKGeneralListener listener;

	public BMapManager(Context context) {
	}

	public boolean init(String key, MKGeneralListener listener) {
		this.listener = listener;
		return true;
	}

	public boolean start() {
		return true;
	}

	public boolean stop() {
		return true;
	}
}
