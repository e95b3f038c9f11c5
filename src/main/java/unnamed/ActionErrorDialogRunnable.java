/*
 * Shows an error prompt for an ActionLoader, with the exception's message and retry and close
 * buttons, and sets the activity's dialogShown flag once the dialog is up.
 */
package unnamed;

import android.app.AlertDialog;

import com.calnovel.yzms.client1872795.R;

final class ActionErrorDialogRunnable implements Runnable {
  ActionErrorDialogRunnable(ActionLoader owner, Exception error) {
    this.owner = owner;
    this.error = error;
  }

  @Override
  public final void run() {
    try {
      new AlertDialog.Builder(owner.activity)
          .setIcon(R.drawable.icon32x32)
          .setTitle(R.string.prompt)
          .setMessage(error.getMessage())
          .setPositiveButton(R.string.retry, new ActionRetryClickListener(this))
          .setNegativeButton(R.string.close, new FinishDialogListener(this))
          .show();
      // Set only after show() returns; if building or showing the dialog throws, the exception is
      // swallowed and the flag is left unchanged.
      owner.activity.dialogShown = true;
    } catch (Exception e) {

    }
  }

  final ActionLoader owner;
  private Exception error;
}
