/*
 * Retry button handler for the full-list error dialog; it starts the activity's loader on a new
 * thread, which repeats the page request.
 */
package unnamed;

import android.content.DialogInterface;

import com.calnovel.yzms.client1872795.CListFullActivity;

final class FullRetryOnClickListener implements DialogInterface.OnClickListener {
	private FullErrorDialogRunnable dialog;

	FullRetryOnClickListener(FullErrorDialogRunnable dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int which) {
		new Thread(
				CListFullActivity.getLoader(dialog.loader.activity))
				.start();
	}
}
