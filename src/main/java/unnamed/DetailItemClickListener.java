package unnamed;

import android.view.View;

/**
 * Same behaviour as PersonFollowClickListener: launches the action of one action button from the binder's
 * host activity.
 */
final class DetailItemClickListener implements View.OnClickListener {
	private PersonDetailBinder parent;
	private ActionButton item;

	DetailItemClickListener(PersonDetailBinder parent, ActionButton item) {
		this.parent = parent;
		this.item = item;
	}

	public final void onClick(View view) {
		ActionLauncher
				.launchAction(parent.hostActivity, this.item.action);
	}
}
