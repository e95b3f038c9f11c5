/*
 * Tapping the friends tile launches the profile's friend action, using the binder's host activity
 * as the context.
 */
package unnamed;

import android.view.View;

final class PersonFriendsClickListener implements View.OnClickListener {
	private UserProfile item;
	private PersonDetailBinder parent;

	PersonFriendsClickListener(PersonDetailBinder binder, UserProfile profile) {
		parent = binder;
		item = profile;
	}

	public final void onClick(View v) {
		ActionLauncher.launchAction(parent.hostActivity,
				item.friendItem.action);
	}
}
