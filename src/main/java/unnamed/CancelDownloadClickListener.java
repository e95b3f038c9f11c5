/*
 * Negative-button handler for the download prompt; its click adds nothing beyond the dialog's own
 * dismissal.
 */
package unnamed;

import android.content.DialogInterface;

final class CancelDownloadClickListener implements DialogInterface.OnClickListener {
	CancelDownloadClickListener(DownloadHandler downloadhandler) {
	}

	public final void onClick(DialogInterface dialog, int which) {
	}
}
