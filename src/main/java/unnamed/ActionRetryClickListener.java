package unnamed;

import android.content.DialogInterface;

import com.calnovel.yzms.client1872795.ActionActivity;

/**
 * Retry button of an action page's load error dialog: shows the loading dialog again and runs the
 * form load on a new thread.
 */
final class ActionRetryClickListener implements DialogInterface.OnClickListener {
	private ActionErrorDialogRunnable dialog;

	ActionRetryClickListener(ActionErrorDialogRunnable dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int which) {
		// The loading dialog shows before the thread starts, so it covers the whole reload.
		this.dialog.owner.activity.progressDialog.show();
		// The load runs off the UI thread.
		new Thread(ActionActivity.getLoader(this.dialog.owner.activity)).start();
	}
}
