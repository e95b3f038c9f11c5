/*
 * Retry button of the load-error dialog: starts the activity's load-comments task on a new thread
 * and shows the progress dialog again while it runs.
 */
package unnamed;

import android.content.DialogInterface;

import com.calnovel.yzms.client1872795.WeiboDetailPageActivity;

final class ErrorRetryListener implements DialogInterface.OnClickListener {
    private WeiboDetailErrorDialogTask dialogTask;

    ErrorRetryListener(WeiboDetailErrorDialogTask task) {
        dialogTask = task;
    }

    public final void onClick(DialogInterface dialog, int which) {
        new Thread(WeiboDetailPageActivity.getLoadCommentsTask(dialogTask.loader.activity)).start();
        WeiboDetailPageActivity.getProgressDialog(dialogTask.loader.activity).show();
    }
}
