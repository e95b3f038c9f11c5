/*
 * Runnable posted to the activity's handler that shows the server's reply message as a long toast
 * on the password screen's activity.
 */
package unnamed;

import android.widget.Toast;

final class ShowResultToastTask implements Runnable {
    private PasswordChangeTask task;
    private String message;

    ShowResultToastTask(PasswordChangeTask task, String message) {
        this.task = task;
        this.message = message;
    }

    public final void run() {
        Toast.makeText(this.task.listener.owner.activity, this.message, Toast.LENGTH_LONG).show();
    }
}
