/*
 * Shows an alert with the load exception's message and with retry and close buttons, on the thread
 * the task is posted to. Any exception while building or showing the dialog is caught and dropped.
 */
package unnamed;

import android.app.AlertDialog;

import com.calnovel.yzms.client1872795.R;

final class ErrorDialogTask
  implements Runnable
{
  /**
   * The retry and close listeners read this to reach the activity.
   */
  final ListLoadTask owner;
  private Exception error;

  ErrorDialogTask(ListLoadTask owner, Exception error)
  {
    this.owner = owner;
    this.error = error;
  }

  public final void run()
  {
    try
    {
      new AlertDialog.Builder(this.owner.activity).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(this.error.getMessage()).setPositiveButton(R.string.retry, new ErrorRetryClickListener(this)).setNegativeButton(R.string.close, new ErrorCloseClickListener(this)).show();
      return;
    }
    catch (Exception e)
    {
    }
  }
}
