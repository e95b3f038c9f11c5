/*
 * Handler for the load-error dialog's close button; it finishes the list activity whose load
 * failed, whichever button index arrives.
 */
package unnamed;

import android.content.DialogInterface;

final class ErrorCloseClickListener
  implements DialogInterface.OnClickListener
{
  private ErrorDialogTask dialog;

  ErrorCloseClickListener(ErrorDialogTask dialog)
  {
    this.dialog = dialog;
  }

  public final void onClick(DialogInterface dialogInterface, int which)
  {
    this.dialog.owner.activity.finish();
  }
}
