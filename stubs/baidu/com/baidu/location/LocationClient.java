// Plain stand-in for the Baidu map and location SDK (com.baidu.*), which is not available here.
// This machine has no location device: the client starts and stops, and a request brings no fix,
// so the listener is never called.
package com.baidu.location;

import android.content.Context;

public class LocationClient {
	private boolean started;
	private BDLocationListener listener;

	public LocationClient(Context context) {
	}

	public void registerLocationListener(BDLocationListener listener) {
		this.listener = listener;
	}

	public boolean isStarted() {
		return started;
	}

	public void start() {
		started = true;
	}

	public void stop() {
		started = false;
	}

	/** Asks for a fix; returns 0 when the request was taken, 1 when the client is not started. */
	public int requestLocation() {
		return started ? 0 : 1;
	}
}
