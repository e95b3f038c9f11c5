package unnamed;

import android.content.DialogInterface;

/**
 * Dismisses a progress dialog when it is cancelled.
 */
final class ProgressCancelListener implements DialogInterface.OnCancelListener {
	/**
	 * It holds no state, so one instance can serve several dialogs.
	 */
	ProgressCancelListener() {
	}

	public final void onCancel(DialogInterface dialog) {
		dialog.dismiss();
	}
}
