package unnamed;

import android.content.DialogInterface;

/**
 * Close button of the error dialog; leaves the detail screen.
 */
final class ErrorCloseListener2 implements DialogInterface.OnClickListener {
    private ErrorDialogTask2 dialogTask;

    ErrorCloseListener2(ErrorDialogTask2 task) {
        dialogTask = task;
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialogTask.loader.activity.finish();
    }
}
