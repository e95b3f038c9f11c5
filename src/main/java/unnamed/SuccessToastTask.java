/*
 * Shows the server's reply message as a long toast on the change-username activity;
 * UsernameChangeTask posts it whether or not the change succeeded.
 */
package unnamed;

import android.widget.Toast;

final class SuccessToastTask implements Runnable {
   private UsernameChangeTask task;
   private String message;

   SuccessToastTask(UsernameChangeTask task, String message) {
      super();
      this.task = task;
      this.message = message;
   }

   @Override
   public final void run() {
      Toast.makeText(this.task.clickListener.owner.activity, this.message, Toast.LENGTH_LONG).show();
   }
}
