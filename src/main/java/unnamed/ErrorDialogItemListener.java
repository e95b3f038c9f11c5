/*
 * Maps a tap in a choice dialog by position: positions below the action count launch that action,
 * the position right after them shows the progress dialog and runs the activity's loader on a new
 * thread unless noRetry is set, and the last item finishes the activity.
 */
package unnamed;

import android.content.DialogInterface;

import com.calnovel.yzms.client1872795.ActionActivity;

public final class ErrorDialogItemListener implements DialogInterface.OnClickListener{
	private ActionActivity activity;
	private ChoiceDialogData dialogData;
	private CharSequence[] items;
	
	public ErrorDialogItemListener(ActionActivity activity,
			ChoiceDialogData dialogData, CharSequence[] items) {
		this.activity = activity;
		this.dialogData = dialogData;
		this.items = items;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (which<dialogData.actions.size())
        {
        	ActionLauncher.launchAction(activity, (ActionItem) dialogData.actions.get(which));
        }
        else if (which==dialogData.actions.size() && !dialogData.noRetry)
        {
        	activity.progressDialog.show();
    		new Thread(ActionActivity.getLoader(activity)).start();
        }
        else if (which == items.length -1)
        {
        	activity.finish();
        }
	}

}
