/*
 * Shown on the UI thread when no login is saved and auto-registration is not configured. It offers
 * three paths: log in, register manually, or register automatically.
 */
package unnamed;

import android.app.AlertDialog;

import com.calnovel.yzms.client1872795.R;

final class FirstRunDialog implements Runnable {

	final StartUpTask startUpTask;

	FirstRunDialog(StartUpTask startUpTask) {
		this.startUpTask = startUpTask;
	}

	@Override
	public final void run() {
		new AlertDialog.Builder(startUpTask.activity).setIcon(R.drawable.icon32x32)
				.setTitle(R.string.prompt)
				.setMessage(startUpTask.activity.getString(R.string.FirstStr))
				.setPositiveButton(R.string.login, new OpenLoginClickListener(this))
				.setNeutralButton(R.string.unautoreg, new OpenRegClickListener(this))
				.setNegativeButton(R.string.autoreg, new AutoRegClickListener(this)).show();
	}
}
