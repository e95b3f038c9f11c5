/*
 * Close button of the load-error dialog: finishes the detail activity, so the screen is left
 * instead of retried.
 */
package unnamed;

import android.content.DialogInterface;

final class WeiboDetailErrorCloseListener implements DialogInterface.OnClickListener {
    private WeiboDetailErrorDialogTask dialogTask;

    WeiboDetailErrorCloseListener(WeiboDetailErrorDialogTask task) {
        dialogTask = task;
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialogTask.loader.activity.finish();
    }
}
