/*
 * Shows an exception's message as a long toast on the change-username activity; UsernameChangeTask
 * posts it to the UI thread through the activity's handler.
 */
package unnamed;

import android.widget.Toast;

final class ErrorToastTask implements Runnable {
   private UsernameChangeTask task;
   private Exception error;

   ErrorToastTask(UsernameChangeTask task, Exception error) {
      super();
      this.task = task;
      this.error = error;
   }

   @Override
   public final void run() {
      Toast.makeText(this.task.clickListener.owner.activity, this.error.getMessage(), Toast.LENGTH_LONG).show();
   }
}
