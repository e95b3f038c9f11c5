/*
 * Dialog button listener that does nothing, so a click only closes the dialog.
 */
package unnamed;

import android.content.DialogInterface;

final class DismissListener
  implements DialogInterface.OnClickListener
{
  DismissListener(ErrorDialogRunner runner)
  {
  }

  public final void onClick(DialogInterface dialog, int which)
  {
  }
}
