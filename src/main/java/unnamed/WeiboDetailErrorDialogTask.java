/*
 * Shows, on the UI thread, an alert with the caught exception's message and two buttons: retry the
 * load or close the screen.
 */
package unnamed;

import android.app.AlertDialog;

import com.calnovel.yzms.client1872795.R;

final class WeiboDetailErrorDialogTask implements Runnable {
    /**
     * Package-visible so both button listeners can reach the activity through it.
     */
    final DetailLoader loader;
    private Exception error;

    WeiboDetailErrorDialogTask(DetailLoader detailLoader, Exception exception) {
        loader = detailLoader;
        error = exception;
    }

    public final void run() {
        try {
            new AlertDialog.Builder(loader.activity)
              .setIcon(R.drawable.icon32x32)
              .setTitle(R.string.prompt)
              .setMessage(error.getMessage())
              .setPositiveButton(R.string.retry, new ErrorRetryListener(this))
              .setNegativeButton(R.string.close, new WeiboDetailErrorCloseListener(this))
              .show();
        } catch (Exception e1) {
            // A failure to build or show the dialog is only printed, and no prompt appears.
            e1.printStackTrace();
        }
    }
}
