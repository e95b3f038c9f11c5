package unnamed;

import android.content.DialogInterface;

/**
 * Close in the load error dialog finishes the list activity.
 */
final class ErrorCloseClickListener
  implements DialogInterface.OnClickListener
{
  private ErrorDialogTask dialog;

  ErrorCloseClickListener(ErrorDialogTask paramErrorDialogTask)
  {
    this.dialog = paramErrorDialogTask;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    this.dialog.owner.activity.finish();
  }
}
