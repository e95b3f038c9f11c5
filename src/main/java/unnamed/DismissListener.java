package unnamed;

import android.content.DialogInterface;

final class DismissListener
  implements DialogInterface.OnClickListener
{
  DismissListener(ErrorDialogRunner paramErrorDialogRunner)
  {
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
  }
}
