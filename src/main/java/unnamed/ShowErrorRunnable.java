/*
 * Shows the exception's message as a long toast, using the context reached through the
 * UpdateCheckTask's listener.
 */
package unnamed;

import android.widget.Toast;

final class ShowErrorRunnable implements Runnable {
  ShowErrorRunnable(UpdateCheckTask _owner, Exception _error) {
    owner = _owner;
    error = _error;
  }

  @Override
  public final void run() {
    Toast.makeText(owner.listener.activity.context, error.getMessage(), Toast.LENGTH_LONG)
        .show();
  }

  private UpdateCheckTask owner;
  private Exception error;
}
