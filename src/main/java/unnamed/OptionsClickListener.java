/*
 * Closes the menu bar, then opens the host activity's options menu in its place.
 */
package unnamed;

import android.view.View;

final class OptionsClickListener implements View.OnClickListener {
	private DefaultMenuBarAdapter adapter;

	OptionsClickListener(DefaultMenuBarAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(final View v) {
		adapter.menuBar.close();
		adapter.activity.openOptionsMenu();
	}
}
