package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * What the statistics collector last accepted, as DataSender saves it in the "CNZZConf"
 * preferences: the uid it assigned, until when the uploaded profile stays valid, the time of the
 * last event upload, and the app version and phone number that profile was sent with. A new
 * DataSender is made for every send, so this is read back from the preferences each time.
 */
final class SendProfile {
	public int uid = 0;
	public long profileTime = 0L;
	public long eventTime = 0L;
	public String version = "";
	public String phone = "";

	SendProfile() {
		// Without a context nothing is read, and every field keeps its 0 or "" default.
		if (TrackerState.context == null) {
			return;
		}
		SharedPreferences prefs = TrackerState.context.getSharedPreferences("CNZZConf", Context.MODE_PRIVATE);
		// uid 0 is what a missing UID key reads as.
		uid = prefs.getInt("UID", 0);
		profileTime = prefs.getLong("SendProfileTime", 0L);
		eventTime = prefs.getLong("SendEventTime", 0L);
		version = prefs.getString("LastVersion", "");
		phone = prefs.getString("LastPhoneNumber", "");
	}
}
