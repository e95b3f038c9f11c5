/*
 * Shows the server's reply when a type 4 fetch returns no items; it is posted through
 * ActionLauncher.handler. If the reply carries actions, the first one goes to AlertDialogActivity,
 * started for a result with the request code ActionLauncher uses. Otherwise a plain dialog shows
 * the message, and its close listener reads the success flag.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;

import com.calnovel.yzms.client1872795.R;
import com.calnovel.yzms.client1872795.component.AlertDialogActivity;

import java.io.Serializable;

final class ActionErrorDialogTask implements Runnable {
	final ActionFetchTask task;
	final ActionResponse  result;
    
    ActionErrorDialogTask(ActionFetchTask task, ActionResponse result) {
    	this.task = task;
      this.result = result;
    }

    public final void run() {
    	if(result.response.actions!=null && result.response.actions.size()>0){
      	 	Intent intent;
      	 	intent = new Intent(task.activity, AlertDialogActivity.class);
      	 			
  	intent.putExtra("ReturnCode", result.response.message);
      intent.putExtra("Status", result.response.success);
      // Only the first action is passed on, both as its uiControl and as the whole item.
      intent.putExtra("UIControl", ((ActionItem) result.response.actions.get(0)).uiControl);
      intent.putExtra("ActionItem", (Serializable) result.response.actions.get(0));
	    task.activity.startActivityForResult(intent, 60234);
         }
         else{
           AlertDialog.Builder ab = new AlertDialog.Builder(task.activity);
           ab.setIcon(R.drawable.icon32x32);
           ab.setTitle(R.string.prompt);
           ab.setMessage(result.response.message);
             ab.setNegativeButton(R.string.close, new ActionResultDialogListener(this));
           ab.show();
         }
      }
}
