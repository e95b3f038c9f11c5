package unnamed;

import android.content.DialogInterface;

import com.calnovel.yzms.client1872795.PersonDetailPageActivity;

final class RetryClickListener4 implements DialogInterface.OnClickListener {
	private PersonDetailErrorDialogRunnable dialog;

	RetryClickListener4(PersonDetailErrorDialogRunnable newCls2) {
		dialog = newCls2;
	}

	/**
	 * Retry starts a fresh load on a new thread and shows the loading dialog again.
	 */
	public final void onClick(DialogInterface dialog2, int which) {
		new Thread(PersonDetailPageActivity.getLoadRunnable(dialog.owner.activity))
				.start();
		PersonDetailPageActivity.getProgressDialog(dialog.owner.activity).show();
	}
}
