/*
 * Handles the negative button of the person-detail error dialog by finishing the activity of the
 * loader behind that dialog.
 */
package unnamed;

import android.content.DialogInterface;

final class ErrorCloseListener implements
		android.content.DialogInterface.OnClickListener {
	private PersonDetailErrorDialogRunnable dialog;

	ErrorCloseListener(PersonDetailErrorDialogRunnable dialog) {
		this.dialog = dialog;
	}

	public final void onClick(DialogInterface dialog, int which) {
		this.dialog.owner.activity.finish();
	}
}
