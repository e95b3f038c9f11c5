/*
 * Opens the update URL held by the prompt in a viewer app, starting it from the context reached
 * through the prompt's UpdateCheckTask.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class UpdateOpenUrlListener implements DialogInterface.OnClickListener {
  private UpdatePromptRunnable owner;

  UpdateOpenUrlListener(UpdatePromptRunnable _owner) {
    owner = _owner;
  }

  @Override
  public final void onClick(DialogInterface di, int which) {
    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(owner.url));
    owner.parent.listener.activity.context.startActivity(intent);
  }
}
