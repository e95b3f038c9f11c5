/*
 * Close-button handler for the dialog from ActionErrorDialogTask. When the server reported
 * success, the fetched action's uiControl picks what happens on the fetching activity. An
 * unsuccessful result only closes the dialog.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.calnovel.yzms.client1872795.main;

final class ActionResultDialogListener implements android.content.DialogInterface.OnClickListener {
    
    private ActionErrorDialogTask parentTask;
    
    ActionResultDialogListener(ActionErrorDialogTask parentTask) {
      this.parentTask = parentTask;
    }

	public final void onClick(DialogInterface dialog, int which) {
      if(parentTask.result.response.success)
      {
        // Example: 6 sets result code 2 and finishes; 1 only finishes; 7 returns to main; 8
        // returns to main with RELOAD set; any other value does nothing more.
        int uiType = parentTask.task.action.uiControl;
        
        if(uiType == 6)
        {
          parentTask.task.activity.setResult(2);
          parentTask.task.activity.finish();
        }
        else if(uiType == 1)
          parentTask.task.activity.finish();
        else if(uiType == 7)
        {
          Intent intent = new Intent(parentTask.task.activity, main.class);
          // CLEAR_TOP with SINGLE_TOP reuses an existing main activity and closes those above it,
          // instead of stacking a new one.
          intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);          
          intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
          parentTask.task.activity.startActivity(intent);   
        }
        else if(uiType == 8)
        {
          Intent intent = new Intent(parentTask.task.activity, main.class);
          intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);          
          intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
          // Same as uiControl 7, plus the RELOAD extra for main to read.
          intent.putExtra("RELOAD", true);
          parentTask.task.activity.startActivity(intent);         
        }
      }
    }
}
