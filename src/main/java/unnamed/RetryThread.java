/*
 * Makes one slow-timeout upload attempt off the calling thread; on failure it sleeps five seconds
 * and ends.
 */
package unnamed;

import android.os.SystemClock;

//used to retry send events
final class RetryThread extends Thread {
    @Override
    public final void run() {
        int tries = 0;
        while (tries <= 0) {
            if (DataSender.send(false)) break;
            tries++;
            SystemClock.sleep(5000L);
        }
    }
}
