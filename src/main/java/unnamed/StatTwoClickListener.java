package unnamed;

import android.view.View;

final class StatTwoClickListener implements View.OnClickListener {
	private UserProfile item;
	private PersonDetailBinder parent;

	StatTwoClickListener(PersonDetailBinder newCls, UserProfile profile) {
		parent = newCls;
		item = profile;
	}

	/**
	 * Launches the stat item's action from the host activity when this box is tapped.
	 */
	public final void onClick(View v) {
		ActionLauncher.launchAction(parent.hostActivity,
				item.friendItem.action);
	}
}
