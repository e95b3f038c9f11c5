/*
 * Handles EventQueue's messages on its HandlerThread: code 1 appends an event's JSON text to the
 * event cache, code 3 starts another send round, and code 6 runs the session timeout check.
 * Exceptions are caught and logged so later messages are still handled.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

//used to handler background message
final class MessageHandler extends Handler {
    private EventQueue owner;

    MessageHandler(final EventQueue q, final Looper l) {
        super(l);
        owner = q;
    }

    @Override
    public final void handleMessage(final Message msg) {
        try {
            switch (msg.what) {
                case 1: // EVENT_MESSAGE 
                    EventCache.appendEvent((String) msg.obj);
                    // A session-end event ends the session locally and sets sessionEndPending,
                    // which the next buildPayload uses to leave out the start event; the end event
                    // itself is already cached above.
                    if (msg.obj.toString().indexOf("SessionEndEvent") != -1) {
                        synchronized (TrackerState.class) {
                            TrackerState.sessionActive = false;
                            TrackerState.lastSendTime = 0L;
                            TrackerState.sessionStartTime = 0L;
                            TrackerState.sessionEndPending = true;
                        }
                    }
                    break;
    
                case 3: //TRY_SEND_MESSAGE 
                    if (msg.arg1 == 1)
                        owner.scheduleSend(true);
                    else
                        owner.scheduleSend(false);
                    break;
    
                case 6: //CHECK_SESSION_MESSAGE
                    owner.checkSession();
                    break;
            }
            super.handleMessage(msg);
        } catch (Exception e) {
            Log.d("CNZZ", "Handle message error!");
        }
    }
}
