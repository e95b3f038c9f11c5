/*
 * Retries a failed load by showing the activity's existing progress dialog again and running a
 * fresh load task on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import com.calnovel.yzms.client1872795.CListGridImgTxtActivity;

final class GridImgTxtRetryClickListener implements DialogInterface.OnClickListener {
	private GridImgTxtErrorDialogRunnable dialog;

	GridImgTxtRetryClickListener(GridImgTxtErrorDialogRunnable dialog) {
		this.dialog=dialog;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface,
			int which) {
		 dialog.task.activity.progressDialog.show();
	     new Thread(CListGridImgTxtActivity.getLoadTask(dialog.task.activity)).start();		
	}
}
