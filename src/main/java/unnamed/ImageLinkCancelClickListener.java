/*
 * Cancel-button listener with no action; the dialog closes on its own when pressed.
 */
package unnamed;

import android.content.DialogInterface;

public final class ImageLinkCancelClickListener implements DialogInterface.OnClickListener {

  @Override
  public final void onClick(DialogInterface dialog, int which) {}
}
