/*
 * Retry button handler for the error dialog: a click starts a new thread that runs the list loader
 * of the loader's activity, repeating the failed load.
 */
package unnamed;

import android.content.DialogInterface;

import com.calnovel.yzms.client1872795.CListActivity;

final class RetryClickListener
  implements DialogInterface.OnClickListener
{
  private ErrorDialogRunnable dialog;
  
  RetryClickListener(ErrorDialogRunnable dialog)
  {
    this.dialog = dialog;
  }
  
  public final void onClick(DialogInterface dialogInterface, int which)
  {
    new Thread(CListActivity.getLoader(this.dialog.loader.activity)).start();
  }
}
