/*
 * Retry button handler for the commodity load error dialog: it shows the activity's progress
 * dialog again and runs the activity's load task on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import com.calnovel.yzms.client1872795.CommodityDetailPageActivity;

final class CommodityRetryClickListener implements DialogInterface.OnClickListener {
   private LoadErrorDialogTask dialogTask;

   CommodityRetryClickListener(LoadErrorDialogTask dialogTask) {
      super();
      this.dialogTask = dialogTask;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      // The spinner is shown on the UI thread before the thread starts, because the load task
      // dismisses it when it finishes or fails.
      CommodityDetailPageActivity.getProgressDialog(this.dialogTask.task.activity).show();
      (new Thread(CommodityDetailPageActivity.getLoadTask(this.dialogTask.task.activity))).start();
   }
}
