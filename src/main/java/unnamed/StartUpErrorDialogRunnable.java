/*
 * Shows a startup failure as an alert containing the exception message. Retry restarts the startup
 * task and Close finishes the activity; both listeners reach that task through this object.
 */
package unnamed;

import android.app.AlertDialog;

import com.calnovel.yzms.client1872795.R;

final class StartUpErrorDialogRunnable implements Runnable {
	final StartUpTask task;
	private Exception exception;
	StartUpErrorDialogRunnable(StartUpTask task,Exception e) {
		this.task=task;
		this.exception=e;
	}
	@Override
	public final void run() {
		new AlertDialog.Builder(this.task.activity)
				.setIcon(R.drawable.icon32x32)
				.setTitle(R.string.prompt)
				.setMessage(this.exception.getMessage())
				.setPositiveButton(R.string.retry,
						new StartUpRetryClickListener(this))
				.setNegativeButton(R.string.closeapp,
						new ExitClickListener(this)).show();
	}
}
