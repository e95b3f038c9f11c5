package unnamed;

import android.content.DialogInterface;

/**
 * Lets the dialog button close the dialog with no other effect.
 */
final class NoOpClickListener
  implements DialogInterface.OnClickListener
{
  NoOpClickListener(ShakeErrorDialogTask paramShakeErrorDialogTask)
  {
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
  }
}
