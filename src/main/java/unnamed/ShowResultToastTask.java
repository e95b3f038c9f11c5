package unnamed;

import android.widget.Toast;

final class ShowResultToastTask implements Runnable {
    private PasswordChangeTask task;
    private String message;

    ShowResultToastTask(PasswordChangeTask task2, String str) {
        this.task = task2;
        this.message = str;
    }

    public final void run() {
        Toast.makeText(this.task.listener.owner.activity, this.message, 1).show();
    }
}
