package unnamed;

import android.app.Activity;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Records an activity's create, resume and pause as statistics events (AnalyticsType "2"): each
 * event is queued on the EventQueue looper, which appends it to the current session's cache file
 * for DataSender to upload later. AppUtils.initStats has started the session before these run.
 */
final class StatsAgent {
	private StatsAgent() {
	}

	public static void onCreate(Activity activity) {
		record(activity, EventType.ACT_CREATE, "ActCreateEvent");
	}

	public static void onResume(Activity activity) {
		record(activity, EventType.ACT_RESUME, "ActResumeEvent");
	}

	public static void onPause(Activity activity) {
		record(activity, EventType.ACT_PAUSE, "ActPauseEvent");
	}

	/**
	 * Layout is [code, name, time, {Act}], as the other events the cache holds.
	 */
	private static void record(Activity activity, EventType eventType, String eventName) {
		JSONArray event = new JSONArray();
		event.put(eventType.getCode());
		event.put(eventName);
		// The time is in epoch milliseconds when the event is recorded, not when it is uploaded.
		event.put(System.currentTimeMillis());
		JSONObject extra = new JSONObject();
		try {
			// getLocalClassName gives the class name relative to the app's package.
			extra.put("Act", activity.getLocalClassName());
		} catch (JSONException e) {
			// If "Act" cannot be added, the event is still queued with an empty object.
			Log.d("CNZZ", "Fail to build " + eventName + "!");
		}
		event.put(extra);
		EventQueue.getInstance().sendMessage(1, 1, 1, event.toString());
	}
}
