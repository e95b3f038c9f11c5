package unnamed;

import android.widget.TextView;

import com.calnovel.yzms.client1872795.R;

/**
 * Shows the loading text followed by the icon name in quotes, for example: loading "Home"...
 */
final class LoadingTextRunnable implements Runnable {
	private StartUpTask activity;
	private String iconName;
	LoadingTextRunnable(StartUpTask activity,String iconName) {
		this.activity = activity;
		this.iconName = iconName;
	}
	@Override
	public final void run() {
		((TextView) this.activity.activity.findViewById(R.id.launchtxt))
				.setText(this.activity.activity.getString(
						R.string.loadicon)
						+ "\"" + this.iconName + "\"...");
	}
}
