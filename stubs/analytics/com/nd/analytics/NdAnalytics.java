// Plain stand-in for the NdAnalytics usage-statistics SDK (com.nd.analytics), which is not
// available here. Nothing is recorded or sent: session starts and stops are accepted and dropped.
package com.nd.analytics;

import android.content.Context;

public final class NdAnalytics {
	private NdAnalytics() {
	}

	public static void onStartSession(Context context) {
	}

	public static void onStopSession(Context context) {
	}
}
