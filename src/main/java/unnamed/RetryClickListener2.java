package unnamed;

import android.content.DialogInterface;

import com.calnovel.yzms.client1872795.CListGridImgTxtActivity;

/**
 * Retry handler that restarts loading with the same page index.
 */
final class RetryClickListener2 implements DialogInterface.OnClickListener {
	private GridImgTxtErrorDialogRunnable dialog;

	RetryClickListener2(GridImgTxtErrorDialogRunnable errordialogrunnable3) {
		this.dialog=errordialogrunnable3;
	}

	@Override
	public final void onClick(DialogInterface paramDialogInterface,
			int paramInt) {
		 // The existing dialog is shown again because the error path dismissed it.
		 dialog.task.activity.progressDialog.show();
	     new Thread(CListGridImgTxtActivity.getLoadTask(dialog.task.activity)).start();		
	}
}
