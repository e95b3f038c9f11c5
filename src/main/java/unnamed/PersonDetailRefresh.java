/*
 * Runs after a page load. It puts the result's menu items and HTML title into the activity's own
 * menu bar and title, or, in inner mode, into the shared ones on ContentActivityGroup. It then
 * clears the loading flag and dismisses the progress dialog.
 */
package unnamed;

import android.text.Html;

import com.calnovel.yzms.client1872795.ContentActivityGroup;
import com.calnovel.yzms.client1872795.PersonDetailPageActivity;

final class PersonDetailRefresh implements Runnable {
	private PersonDetailLoader owner;

	PersonDetailRefresh(PersonDetailLoader loader) {
		owner = loader;
	}

	public final void run() {
		if (!PersonDetailPageActivity.isInnerMode(owner.activity)) {
			owner.activity.menuBar.setlistAdapter(owner.activity,
					owner.activity.getPageResult().menuItems);
			// The title is parsed as HTML, so markup in it is rendered rather than shown
			// literally.
			owner.activity.titleText.setText(Html.fromHtml(owner.activity.getPageResult().title));
		} else {
			ContentActivityGroup.menuBar.setlistAdapter(owner.activity,
					owner.activity.getPageResult().menuItems);
			ContentActivityGroup.titleText
					.setText(Html.fromHtml(owner.activity
							.getPageResult().title));
		}
		PersonDetailPageActivity.setLoading(owner.activity, false);
		PersonDetailPageActivity.getProgressDialog(owner.activity).dismiss();
	}
}
