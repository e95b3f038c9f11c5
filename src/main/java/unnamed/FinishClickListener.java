package unnamed;

import android.content.DialogInterface;

/**
 * Close button of the error dialog; it finishes the whole activity.
 */
final class FinishClickListener
  implements DialogInterface.OnClickListener
{
  private ErrorDialogRunnable dialog;
  
  FinishClickListener(ErrorDialogRunnable paramErrorDialogRunnable)
  {
    this.dialog = paramErrorDialogRunnable;
  }
  
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    // Finishing leaves the failed screen instead of showing it empty.
    this.dialog.holder.activity.finish();
  }
}
