/*
 * Shows the update dialog with the given message. Confirming opens the stored url through
 * UpdateOpenUrlListener, and declining does nothing. Because it builds and shows a dialog, it must
 * run on the UI thread.
 */
package unnamed;

import android.app.AlertDialog;

import com.calnovel.yzms.client1872795.R;

final class UpdatePromptRunnable implements Runnable {
  UpdatePromptRunnable(UpdateCheckTask parent, String message, String url) {
    this.parent = parent;
    this.message = message;
    this.url = url;
  }

  @Override
  public final void run() {
    String ensureStr =
        parent.listener.activity.context
            .getString(R.string.ensureupdate);
    String notUpdateStr =
        parent.listener.activity.context
            .getString(R.string.notupdate);
    new AlertDialog.Builder(parent.listener.activity.context)
        .setIcon(R.drawable.icon32x32)
        .setTitle(R.string.updatesoftware)
        .setMessage(message)
        .setPositiveButton(ensureStr, new UpdateOpenUrlListener(this))
        .setNegativeButton(notUpdateStr, new UpdateCancelListener(this))
        .show();
  }

  /**
   * parent and url are package-visible because UpdateOpenUrlListener reads both.
   */
  final UpdateCheckTask parent;
  final String url;
  private String message;
}
