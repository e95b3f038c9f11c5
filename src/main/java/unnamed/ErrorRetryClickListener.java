/*
 * Retry handler for the load-error dialog; it shows the progress dialog again and starts the
 * activity's load task on a new background thread.
 */
package unnamed;

import android.content.DialogInterface;

import com.calnovel.yzms.client1872795.CListGridActivity;

final class ErrorRetryClickListener
  implements DialogInterface.OnClickListener
{
  private ErrorDialogTask dialog;

  ErrorRetryClickListener(ErrorDialogTask dialog)
  {
    this.dialog = dialog;
  }

  public final void onClick(DialogInterface dialogInterface, int which)
  {
    this.dialog.owner.activity.progressDialog.show();
    new Thread(CListGridActivity.getLoadTask(this.dialog.owner.activity)).start();
  }
}
