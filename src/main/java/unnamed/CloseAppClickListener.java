/*
 * Finishes the activity when the user chooses to close the app from the startup load-error dialog.
 */
package unnamed;

import android.content.DialogInterface;

final class CloseAppClickListener implements DialogInterface.OnClickListener {

	private LoadErrorDialog errorDialog;

	CloseAppClickListener(LoadErrorDialog errorDialog) {
		this.errorDialog = errorDialog;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		errorDialog.startUpTask.activity.finish();
	}
}
