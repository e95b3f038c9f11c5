/*
 * Creates and shows a dialog from a prepared AlertDialog.Builder when run, so that a worker thread
 * can post the dialog to the UI thread.
 */
package unnamed;

import android.app.AlertDialog;

import com.calnovel.yzms.client1872795.ContentShowActivity;

public final class ShowDialogTask implements Runnable {
   private AlertDialog.Builder builder;

   public ShowDialogTask(ContentShowActivity activity, AlertDialog.Builder builder) {
      super();
      this.builder = builder;
   }

   @Override
   public final void run() {
      this.builder.create().show();
   }
}
