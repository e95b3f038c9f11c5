/*
 * Launches the action of one action button from the binder's host activity when that button is
 * clicked.
 */
package unnamed;

import android.view.View;

final class PersonFollowClickListener implements View.OnClickListener {
	private PersonDetailBinder parent;
	private ActionButton item;

	PersonFollowClickListener(PersonDetailBinder parent, ActionButton item) {
		this.parent = parent;
		this.item = item;
	}

	public final void onClick(View view) {
		ActionLauncher
				.launchAction(parent.hostActivity, this.item.action);
	}
}
