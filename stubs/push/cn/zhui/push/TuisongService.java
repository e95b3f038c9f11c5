// Plain stand-in for the socket push service (cn.zhui.push.TuisongService), which is not available
// here. It opens no socket: started, it holds the two message lists the push packet code reads and
// fills, and waits until it is stopped.
package cn.zhui.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.Vector;

public class TuisongService extends Service {
	/** Messages sent and not yet acknowledged by the push server (PushMessage removes them). */
	public static Vector pendingMessages = new Vector();
	/** Messages received from the push server, with how often each was seen (PushPacket). */
	public static Vector receivedMessages = new Vector();

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		return START_NOT_STICKY;
	}
}
