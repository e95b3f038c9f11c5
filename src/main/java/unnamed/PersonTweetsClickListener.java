/*
 * Tapping the tweets tile launches the profile's tweet action, using the binder's host activity as
 * the context.
 */
package unnamed;

import android.view.View;

final class PersonTweetsClickListener implements View.OnClickListener {
	private UserProfile item;
	private PersonDetailBinder parent;

	PersonTweetsClickListener(PersonDetailBinder binder, UserProfile profile) {
		parent = binder;
		item = profile;
	}

	public final void onClick(View v) {
		ActionLauncher
				.launchAction(parent.hostActivity, item.tweetItem.action);
	}
}
