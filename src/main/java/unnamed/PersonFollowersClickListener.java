/*
 * Tapping the followers tile launches the profile's follower action, using the binder's host
 * activity as the context.
 */
package unnamed;

import android.view.View;

final class PersonFollowersClickListener implements View.OnClickListener {
	private UserProfile item;
	private PersonDetailBinder parent;

	PersonFollowersClickListener(PersonDetailBinder binder, UserProfile profile) {
		parent = binder;
		item = profile;
	}

	public final void onClick(View v) {
		ActionLauncher.launchAction(parent.hostActivity,
				item.followerItem.action);
	}
}
