/*
 * Closes the menu bar, then hands the item bound at getView time to ActionLauncher, so each row
 * runs its own action.
 */
package unnamed;

import android.view.View;

final class MenuBarItemClickListener implements View.OnClickListener {

	private ActionItem item;
	private DefaultMenuBarAdapter adapter;

	MenuBarItemClickListener(final DefaultMenuBarAdapter adapter, final ActionItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(final View v) {
		adapter.menuBar.close();
		ActionLauncher.launchAction(adapter.activity, this.item);
	}
}
