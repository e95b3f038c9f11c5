/*
 * Handles a button click on the dialog shown by AlertDialogActivity. In result mode it either
 * finishes the activity with a result code or returns to main, depending on the activity's result
 * type. Outside result mode it hands the activity's action, if there is one, to ActionLauncher.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.calnovel.yzms.client1872795.component.AlertDialogActivity;
import com.calnovel.yzms.client1872795.main;

public final class AlertDialogClickListener implements DialogInterface.OnClickListener {
	private AlertDialogActivity alertActivity;

	public AlertDialogClickListener(AlertDialogActivity activity) {
		this.alertActivity = activity;
	}

	public final void onClick(DialogInterface dialogInterface, int id) {
		if (AlertDialogActivity.isResultMode(this.alertActivity)) {
			// Types 1, 2 and 6 pass their own number on as the result code before finishing. Any
			// type other than 1, 2, 6, 7 and 8 finishes without setting a result.
			switch (AlertDialogActivity.getResultType(this.alertActivity)) {
			case 1: {
				this.alertActivity.setResult(1);
				break;
			}
			case 2: {
				this.alertActivity.setResult(2);
				break;
			}
			case 6: {
				this.alertActivity.setResult(6);
				break;
			}
			case 7: {
				// Types 7 and 8 return before finish(). CLEAR_TOP with SINGLE_TOP brings an
				// existing main to the front and drops the activities above it, instead of
				// stacking a new main.
				Intent intent = new Intent(this.alertActivity, main.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				this.alertActivity.startActivity(intent);
				return;
			}
			case 8: {
				Intent mainIntent = new Intent(this.alertActivity, main.class);
				mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				mainIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				// Only type 8 adds RELOAD=true, so main can tell this return apart from type 7.
				mainIntent.putExtra("RELOAD", true);
				this.alertActivity.startActivity(mainIntent);
				return;
			}
			}

			this.alertActivity.finish();
			return;
		} else if (AlertDialogActivity.getAction(this.alertActivity) != null) {
			ActionLauncher.launchAction(this.alertActivity,
					AlertDialogActivity.getAction(this.alertActivity));
		}
	}
}
