/*
 * Handles the close button of the load-error dialog by finishing the activity whose load failed,
 * which it reaches through the dialog's task.
 */
package unnamed;

import android.content.DialogInterface;

final class CloseClickListener implements DialogInterface.OnClickListener {
	private GridImgTxtErrorDialogRunnable dialog;

	CloseClickListener(GridImgTxtErrorDialogRunnable errordialogrunnable3) {
		this.dialog=errordialogrunnable3;
	}

	@Override
	public final void onClick(DialogInterface dialog,
			int which) {
		this.dialog.task.activity.finish();
	}


}
