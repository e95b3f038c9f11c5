/*
 * Runnable, posted after a full-list page load throws, that shows an alert with the exception's
 * message. Its retry button restarts the load and its close button finishes the activity.
 */
package unnamed;

import android.app.AlertDialog;

import com.calnovel.yzms.client1872795.R;

final class FullErrorDialogRunnable implements Runnable {
	final PageLoadRunnable loader;
	private Exception error;

	FullErrorDialogRunnable(PageLoadRunnable loader, Exception error) {
		this.loader = loader;
		this.error = error;
	}

	@Override
	public final void run() {
		try {
			new AlertDialog.Builder(loader.activity)
					.setIcon(R.drawable.icon32x32)
					.setTitle(R.string.prompt)
					.setMessage(error.getMessage())
					.setPositiveButton(R.string.retry,
							new FullRetryOnClickListener(this))
					.setNegativeButton(R.string.close,
							new FullFinishOnClickListener(this)).show();
		} catch (Exception e) {
		}
	}

}
