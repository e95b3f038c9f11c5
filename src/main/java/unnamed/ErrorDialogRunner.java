/*
 * Shows the stored exception's message in an alert over the host task's activity, with a close
 * button whose listener does nothing, so it only dismisses.
 */
package unnamed;

import android.app.AlertDialog;

import com.calnovel.yzms.client1872795.R;

final class ErrorDialogRunner
  implements Runnable
{
  private ActionFetchTask host;
  private Exception error;

  ErrorDialogRunner(ActionFetchTask host, Exception e)
  {
    this.host = host;
    this.error = e;
  }

  public final void run()
  {
    new AlertDialog.Builder(this.host.activity)
      .setIcon(R.drawable.icon32x32)
      .setTitle(R.string.prompt)
      .setMessage(this.error.getMessage())
      .setNegativeButton(R.string.close, new DismissListener(this))
      .show();
  }
}
