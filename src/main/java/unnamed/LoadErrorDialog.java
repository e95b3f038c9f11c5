/*
 * Shows the exception message from a failed startup with two choices: retry the startup or close
 * the app.
 */
package unnamed;

import android.app.AlertDialog;

import com.calnovel.yzms.client1872795.R;

final class LoadErrorDialog implements Runnable {

	/**
	 * Package-visible so the retry and close listeners can reach the activity through it.
	 */
	final StartUpTask startUpTask;
	private Exception error;

	LoadErrorDialog(StartUpTask startUpTask, Exception error) {
		this.startUpTask = startUpTask;
		this.error = error;
	}

	@Override
	public final void run() {
		new AlertDialog.Builder(startUpTask.activity).setIcon(R.drawable.icon32x32)
				.setTitle(R.string.prompt).setMessage(error.getMessage())
				.setPositiveButton(R.string.retry, new RetryLoadClickListener(this))
				.setNegativeButton(R.string.closeapp, new CloseAppClickListener(this)).show();
	}
}
