package unnamed;

import android.view.View;

final class StatOneClickListener implements View.OnClickListener {
	private UserProfile item;
	private PersonDetailBinder parent;

	StatOneClickListener(PersonDetailBinder newCls, UserProfile profile) {
		parent = newCls;
		item = profile;
	}

	/**
	 * Launches the action attached to the profile's stat item, using the binder's host activity.
	 */
	public final void onClick(View v) {
		ActionLauncher
				.launchAction(parent.hostActivity, item.tweetItem.action);
	}
}
