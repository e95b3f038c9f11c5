/*
 * Declines the update: the button does nothing beyond letting the dialog close.
 */
package unnamed;

import android.content.DialogInterface;

final class UpdateCancelListener implements DialogInterface.OnClickListener {
  UpdateCancelListener(UpdatePromptRunnable owner) {}

  @Override
  public final void onClick(DialogInterface di, int which) {}
}
