/*
 * Close button handler for the full-list error dialog; it finishes the activity owned by the
 * dialog's page loader.
 */
package unnamed;

import android.content.DialogInterface;

final class FullFinishOnClickListener implements
		DialogInterface.OnClickListener {
	private FullErrorDialogRunnable dialog;

	FullFinishOnClickListener(FullErrorDialogRunnable dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int which) {
		dialog.loader.activity.finish();
	}
}
