/*
 * Shows an error dialog on the UI thread after a commodity load throws. The dialog carries the
 * exception message, a retry button that restarts loading and a close button that finishes the
 * activity.
 */
package unnamed;

import android.app.AlertDialog;

import com.calnovel.yzms.client1872795.R;

final class LoadErrorDialogTask implements Runnable {
   /**
    * Both button listeners reach the activity through this field.
    */
   final CommodityLoadTask task;
   private Exception error;

   LoadErrorDialogTask(CommodityLoadTask task, Exception error) {
      super();
      this.task = task;
      this.error = error;
   }

   @Override
   public final void run() {
      try {
         (new AlertDialog.Builder(this.task.activity)).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(this.error.getMessage()).setPositiveButton(R.string.retry, new CommodityRetryClickListener(this)).setNegativeButton(R.string.close, new CloseDialogListener(this)).show();
      } catch (Exception e) {
         // A failure while building or showing the dialog is only printed.
         e.printStackTrace();
      }

   }
}
