/*
 * Restarts the whole startup sequence on a new thread. The loading flag is set first so location
 * callbacks do not start another run.
 */
package unnamed;

import android.content.DialogInterface;

import com.calnovel.yzms.client1872795.main;

final class RetryLoadClickListener implements DialogInterface.OnClickListener {

	private LoadErrorDialog errorDialog;

	RetryLoadClickListener(LoadErrorDialog errorDialog) {
		this.errorDialog = errorDialog;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		AppUtils.printDebugLog("loadContent Start 5");
		main.setLoading(errorDialog.startUpTask.activity, true);
		new Thread(main.getStartUpTask(errorDialog.startUpTask.activity)).start();
	}
}
