/*
 * Dialog button handler that finishes the activity of the loader behind the error dialog, closing
 * the list screen.
 */
package unnamed;

import android.content.DialogInterface;

final class FinishClickListener
  implements DialogInterface.OnClickListener
{
  private ErrorDialogRunnable dialog;
  
  FinishClickListener(ErrorDialogRunnable dialog)
  {
    this.dialog = dialog;
  }
  
  public final void onClick(DialogInterface dialogInterface, int which)
  {
    this.dialog.loader.activity.finish();
  }
}
