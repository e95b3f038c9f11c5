/*
 * Starts automatic registration for the activity that owns the first-run dialog when the user
 * presses its auto-register button.
 */
package unnamed;

import android.content.DialogInterface;

final class AutoRegClickListener implements DialogInterface.OnClickListener {

	private FirstRunDialog firstRunDialog;

	AutoRegClickListener(FirstRunDialog firstRunDialog) {
		this.firstRunDialog = firstRunDialog;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		new AutoRegisterTask(firstRunDialog.startUpTask.activity).execute();
	}
}
