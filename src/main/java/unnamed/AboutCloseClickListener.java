/*
 * Handles the About dialog's close button with an empty action; the dialog dismisses itself when a
 * button is pressed.
 */
package unnamed;

import android.content.DialogInterface;

final class AboutCloseClickListener implements DialogInterface.OnClickListener {
  AboutCloseClickListener(AboutDialogClickListener owner) {}

  @Override
  public final void onClick(DialogInterface dialog, int which) {}
}
