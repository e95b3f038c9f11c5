/*
 * Shows the loader's error message in an alert on the detail activity. Retry reloads the page and
 * Close finishes the activity. owner is package-visible so both button listeners can reach the
 * activity.
 */
package unnamed;

import android.app.AlertDialog;

import com.calnovel.yzms.client1872795.R;

final class PersonDetailErrorDialogRunnable implements Runnable {
	private Exception error;

	final PersonDetailLoader owner;

	PersonDetailErrorDialogRunnable(PersonDetailLoader owner, Exception error) {
		this.owner = owner;
		this.error = error;
	}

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
		} catch (Exception e) {
			// Any failure while building or showing the dialog is only printed.
			e.printStackTrace();
		}
	}
}
