package unnamed;

import android.view.View;

final class StatThreeClickListener implements View.OnClickListener {
	private UserProfile item;
	private PersonDetailBinder parent;

	StatThreeClickListener(PersonDetailBinder newCls, UserProfile profile) {
		parent = newCls;
		item = profile;
	}

	/**
	 * Opens the action of the stat item attached to this listener, using the host activity.
	 */
	public final void onClick(View v) {
		ActionLauncher.launchAction(parent.hostActivity,
				item.followerItem.action);
	}
}
