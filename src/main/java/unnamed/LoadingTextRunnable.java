/*
 * Shows a loading message in the launch text view that names the icon being fetched. It changes a
 * view, so it has to run on the UI thread.
 */
package unnamed;

import android.widget.TextView;

import com.calnovel.yzms.client1872795.R;

final class LoadingTextRunnable implements Runnable {
	private StartUpTask task;
	private String iconName;
	LoadingTextRunnable(StartUpTask task,String iconName) {
		this.task = task;
		this.iconName = iconName;
	}
	@Override
	public final void run() {
		((TextView) this.task.activity.findViewById(R.id.launchtxt))
				.setText(this.task.activity.getString(
						R.string.loadicon)
						+ "\"" + this.iconName + "\"...");
	}
}
