package unnamed;

import android.content.DialogInterface;

/**
 * Close button that finishes the full-list activity.
 */
final class FullFinishOnClickListener implements
		DialogInterface.OnClickListener {
	private FullErrorDialogRunnable dialog;

	FullFinishOnClickListener(FullErrorDialogRunnable dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(DialogInterface arg0, int arg1) {
		dialog.loader.activity.finish();
	}
}
