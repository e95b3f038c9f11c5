/*
 * Shows an update result's status message as a long toast, using the context reached through the
 * UpdateCheckTask's listener.
 */
package unnamed;

import android.widget.Toast;

final class ShowMessageRunnable implements Runnable {
  ShowMessageRunnable(UpdateCheckTask _owner, UpdateResult _message) {
    owner = _owner;
    message = _message;
  }

  @Override
  public final void run() {
    Toast.makeText(owner.listener.activity.context, message.status.message, Toast.LENGTH_LONG)
        .show();
  }

  private UpdateCheckTask owner;
  private UpdateResult message;
}
