/*
 * Retry button of the startup error dialog. It turns the loading state back on, then runs the
 * activity's startup task again on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import com.calnovel.yzms.client1872795.main;

final class StartUpRetryClickListener
		implements DialogInterface.OnClickListener {
	
	private StartUpErrorDialogRunnable dialog;
	
	StartUpRetryClickListener(StartUpErrorDialogRunnable dialog) {
		this.dialog=dialog;
	}
	
	@SuppressWarnings("static-access")
	@Override
	public final void onClick(DialogInterface dialogInterface, int which) {
		// 重新尝试
		AppUtils.printDebugLog("loadContent Start 4");
		main.setLoading(this.dialog.task.activity, true);
		new Thread(main.getStartUpTask(this.dialog.task.activity)).start();
	}
}
