/*
 * Dialog button handler that finishes the commodity detail activity, reached through the
 * error-dialog task and its load task, whichever button index is passed.
 */
package unnamed;

import android.content.DialogInterface;

final class CloseDialogListener implements DialogInterface.OnClickListener {
   private LoadErrorDialogTask dialogTask;

   CloseDialogListener(LoadErrorDialogTask dialogTask) {
      super();
      this.dialogTask = dialogTask;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      this.dialogTask.task.activity.finish();
   }
}
