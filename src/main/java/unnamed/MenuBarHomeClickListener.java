/*
 * Closes the menu bar, then brings the main activity forward; CLEAR_TOP with SINGLE_TOP finishes
 * activities above an existing instance and reuses it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.calnovel.yzms.client1872795.main;

final class MenuBarHomeClickListener implements View.OnClickListener {
	private DefaultMenuBarAdapter adapter;

	MenuBarHomeClickListener(DefaultMenuBarAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(final View v) {
		adapter.menuBar.close();
		final Intent intent = new Intent(adapter.activity, main.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		adapter.activity.startActivity(intent);
	}
}
