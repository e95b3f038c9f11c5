/*
 * Negative button of the startup error dialog; it finishes the activity that the failed
 * StartUpTask was running for.
 */
package unnamed;

import android.content.DialogInterface;

final class ExitClickListener
		implements DialogInterface.OnClickListener {
	private StartUpErrorDialogRunnable dialog;
	ExitClickListener(StartUpErrorDialogRunnable dialog) {
		this.dialog=dialog;
	}
	@Override
	public final void onClick(DialogInterface dialogInterface,
			int which) {
		this.dialog.task.activity.finish();
	}
}
