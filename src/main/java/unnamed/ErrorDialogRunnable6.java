package unnamed;

import android.app.AlertDialog;

import com.calnovel.yzms.client1872795.R;

/**
 * Shows the exception message with two choices. Retry reloads the content, and close finishes the
 * start-up activity.
 */
final class ErrorDialogRunnable6 implements Runnable {
	final StartUpTask activity;
	private Exception exception;
	ErrorDialogRunnable6(StartUpTask activity,Exception e) {
		this.activity=activity;
		this.exception=e;
	}
	@Override
	public final void run() {
		new AlertDialog.Builder(this.activity.activity)
				.setIcon(R.drawable.icon32x32)
				.setTitle(R.string.prompt)
				.setMessage(this.exception.getMessage())
				.setPositiveButton(R.string.retry,
						new StartUpRetryClickListener(this))
				.setNegativeButton(R.string.closeapp,
						new ExitClickListener(this)).show();
	}
}
