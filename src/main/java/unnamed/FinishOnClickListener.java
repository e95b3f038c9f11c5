/*
 * Dialog button handler that closes the gallery activity behind a load-error dialog. It reaches
 * that activity through the dialog's load task.
 */
package unnamed;

import android.content.DialogInterface;

final class FinishOnClickListener implements DialogInterface.OnClickListener {
	private GalleryErrorDialogRunnable dialog;

	FinishOnClickListener(GalleryErrorDialogRunnable dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int which) {
		dialog.task.activity.finish();
	}
}
