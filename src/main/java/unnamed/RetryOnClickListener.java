/*
 * Retry button for the gallery error dialog: it shows the activity's progress dialog, then starts
 * the load task on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import com.calnovel.yzms.client1872795.CListGalleryActivity;

final class RetryOnClickListener implements DialogInterface.OnClickListener {
	private GalleryErrorDialogRunnable dialog;

	RetryOnClickListener(GalleryErrorDialogRunnable dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int which) {
		dialog.task.activity.progressDialog.show();
		new Thread(CListGalleryActivity.getLoadTask(dialog.task.activity)).start();
	}
}
