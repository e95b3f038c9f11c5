/*
 * Posted by StartUpTask at its start, because the launch text view may only be changed on the UI
 * thread.
 */
package unnamed;

import android.widget.TextView;

import com.calnovel.yzms.client1872795.R;

final class StartUpLoadingTextRunnable implements Runnable {

	private StartUpTask startUpTask;

	StartUpLoadingTextRunnable(StartUpTask startUpTask) {
		this.startUpTask = startUpTask;
	}

	@Override
	public final void run() {
		((TextView) startUpTask.activity.findViewById(R.id.launchtxt))
				.setText(R.string.loadingstring1);
	}
}
