/*
 * Runnable posted to the activity's handler that shows the caught exception's message as a long
 * toast on the password screen's activity.
 */
package unnamed;

import android.widget.Toast;

final class ShowErrorToastTask implements Runnable {
    private PasswordChangeTask task;
    private Exception error;

    ShowErrorToastTask(PasswordChangeTask task, Exception error) {
        this.task = task;
        this.error = error;
    }

    public final void run() {
        Toast.makeText(this.task.listener.owner.activity, this.error.getMessage(), Toast.LENGTH_LONG).show();
    }
}
