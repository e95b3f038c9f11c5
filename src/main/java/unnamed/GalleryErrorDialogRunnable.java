/*
 * Runnable that shows the gallery's load-error alert with the exception's message. Retry restarts
 * the load task with the progress dialog showing, and close finishes the activity.
 */
package unnamed;

import android.app.AlertDialog;

import com.calnovel.yzms.client1872795.R;

final class GalleryErrorDialogRunnable implements Runnable {
	final GalleryLoader task;
	private Exception error;

	GalleryErrorDialogRunnable(GalleryLoader task, Exception error) {
		this.task = task;
		this.error = error;
	}

	@Override
	public final void run() {
		try {
			new AlertDialog.Builder(task.activity).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt)
					.setMessage(error.getMessage()).setPositiveButton(R.string.retry, new RetryOnClickListener(this))
					.setNegativeButton(R.string.close, new FinishOnClickListener(this)).show();
		} catch (Exception e) {
		}
	}

}
