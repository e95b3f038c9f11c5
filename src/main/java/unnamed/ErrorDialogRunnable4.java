package unnamed;

import android.app.AlertDialog;

import com.calnovel.yzms.client1872795.R;

final class ErrorDialogRunnable4 implements Runnable {
	private Exception error;

	final PersonDetailLoader owner;

	ErrorDialogRunnable4(PersonDetailLoader newCls, Exception error) {
		owner = newCls;
		this.error = error;
	}

	/**
	 * Shows the load error with Retry and Close buttons. Failures while showing the dialog are
	 * only logged.
	 */
	public final void run() {
		try {
			(new AlertDialog.Builder(owner.activity))
					.setIcon(R.drawable.icon32x32)
					.setTitle(R.string.prompt)
					.setMessage(error.getMessage())
					.setPositiveButton(R.string.retry,
							new PersonDetailRetryClickListener(this))
					.setNegativeButton(R.string.close,
							new ErrorCloseListener(this)).show();
		} catch (Exception exception1) {
			exception1.printStackTrace();
		}
	}
}
