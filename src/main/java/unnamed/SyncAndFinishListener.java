/*
 * Starts an AutoRegisterTask for the activity and then finishes that activity immediately, without
 * waiting for the task.
 */
package unnamed;

import android.content.DialogInterface;

final class SyncAndFinishListener implements DialogInterface.OnClickListener {
  private LogoutClickListener owner;

  SyncAndFinishListener(LogoutClickListener _owner) {
    owner = _owner;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    new AutoRegisterTask(owner.layout.activity).execute();
    owner.layout.activity.finish();
  }
}
