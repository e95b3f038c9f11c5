/*
 * Runs background tracking work on one HandlerThread behind a lazily created singleton. The
 * constructor starts the thread and runs the first session check and send; each then reschedules
 * itself every 60 seconds through MessageHandler, message 6 for checkSession and message 3 with
 * arg1 1 for scheduleSend. sendMessage posts other work, such as events with code 1, onto the same
 * thread.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

public final class EventQueue {
    private boolean sessionChecked = false;
    private final Handler handler;
    private static EventQueue instance = null;

    private EventQueue() {
        final HandlerThread thread = new HandlerThread("cnzz_handler");
        thread.start();
        handler = new MessageHandler(this, thread.getLooper());
        checkSession();
        scheduleSend(true);
    }

    public static synchronized EventQueue getInstance() {
        if (instance == null) {
            instance = new EventQueue();
        }
        return instance;
    }

    final void scheduleSend(final boolean again) {
        (new RetryThread()).start();
        if (again) {
            final Message msg = handler.obtainMessage(3, 1, 1);
            handler.sendMessageDelayed(msg, 60000L);
        }
    }

    final void checkSession() {
        sessionChecked = false;
        synchronized (TrackerState.class) {
            // A session times out 120000 ms (2 minutes) after its start; the reset fields then
            // trigger one fast upload.
            if (TrackerState.sessionActive && TrackerState.sessionStartTime != 0L && System.currentTimeMillis() - TrackerState.sessionStartTime > 120000L) {
                TrackerState.sessionActive = false;
                TrackerState.lastSendTime = 0L;
                TrackerState.sessionStartTime = 0L;
                TrackerState.dataSent = false;
                sessionChecked = true;
            }
        }
        if (sessionChecked) DataSender.send(true);
        final Message msg = handler.obtainMessage(6);
        handler.sendMessageDelayed(msg, 60000L);
    }

    public final void sendMessage(final int what, final int arg1, final int arg2, final Object obj) {
        final Message eventMsg = handler.obtainMessage(what, arg1, arg2, obj);
        handler.sendMessage(eventMsg);
    }

    public final boolean hasPendingMessage() {
        return handler.hasMessages(1);
    }
}
