package unnamed;

import android.view.View;

import com.calnovel.yzms.client1872795.OptionListActivity;

/**
 * Starts an update check on a background thread, keeping the network off the UI thread.
 */
final class UpdateClickListener implements View.OnClickListener {
	final OptionAdapter adapter;
	// The adapter's activity, whose context the update prompt and toasts use.
	final OptionListActivity activity;

	UpdateClickListener(OptionAdapter adapter) {
		this.adapter = adapter;
		this.activity = adapter.activity;
	}

	public final void onClick(View view) {
		UpdateCheckTask task = new UpdateCheckTask(this);
		new Thread(task).start();
	}
}
