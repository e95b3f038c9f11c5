package unnamed;

import android.view.View;

/**
 * Starts an update check on a background thread, keeping the network off the UI thread.
 */
final class UpdateClickListener implements View.OnClickListener {
	final OptionAdapter adapter;

	UpdateClickListener(OptionAdapter adapter) {
		this.adapter = adapter;
	}

	public final void onClick(View view) {
		UpdateCheckTask task = new UpdateCheckTask(this);
		new Thread(task).start();
	}
}
