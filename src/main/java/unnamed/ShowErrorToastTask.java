package unnamed;

import android.widget.Toast;

final class ShowErrorToastTask implements Runnable {
    private PasswordChangeTask task;
    private Exception error;

    ShowErrorToastTask(PasswordChangeTask task2, Exception exc) {
        this.task = task2;
        this.error = exc;
    }

    public final void run() {
        Toast.makeText(this.task.listener.owner.activity, this.error.getMessage(), 1).show();
    }
}
