/*
 * Download prompt's cancel button; onClick runs no code, so the click only closes the dialog.
 */
package unnamed;

import android.content.DialogInterface;

final class CancelDialogClickListener implements DialogInterface.OnClickListener {
	CancelDialogClickListener(WebDownloadListener confirmListener) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
