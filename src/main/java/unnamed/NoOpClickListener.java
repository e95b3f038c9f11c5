/*
 * Dialog button handler that does nothing, so pressing the button only closes the dialog.
 */
package unnamed;

import android.content.DialogInterface;

final class NoOpClickListener
  implements DialogInterface.OnClickListener
{
  NoOpClickListener(ShakeErrorDialogTask task)
  {
  }

  public final void onClick(DialogInterface dialog, int which)
  {
  }
}
