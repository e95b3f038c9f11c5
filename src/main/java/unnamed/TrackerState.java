package unnamed;

import android.content.Context;

//used to store current state of the statistics service
public class TrackerState {
    /**
     * Shared by the looper, send threads and UI. Multi-field updates elsewhere are made while
     * holding the TrackerState.class lock.
     */
    public static boolean sessionActive = false;
    public static Context context = null;
    public static long lastSendTime = 0L;
    // Also the session's id: EventCache names each session's cache file after it.
    public static long sessionStartTime = 0L;
	 // is this session data sent ? only send once in a session
	public static boolean dataSent = false;   
    public static boolean sessionEndPending = false;

    TrackerState() {
    }
}
