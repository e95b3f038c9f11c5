/*
 * Handles the retry button of the error dialog. It runs the activity's load runnable again on a
 * new thread and shows the same progress dialog that PersonDetailRefresh dismisses.
 */
package unnamed;

import android.content.DialogInterface;

import com.calnovel.yzms.client1872795.PersonDetailPageActivity;

final class PersonDetailRetryClickListener implements DialogInterface.OnClickListener {
	private PersonDetailErrorDialogRunnable dialog;

	PersonDetailRetryClickListener(PersonDetailErrorDialogRunnable dialog) {
		this.dialog = dialog;
	}

	public final void onClick(DialogInterface dialogInterface, int which) {
		new Thread(PersonDetailPageActivity.getLoadRunnable(dialog.owner.activity))
				.start();
		PersonDetailPageActivity.getProgressDialog(dialog.owner.activity).show();
	}
}
