/*
 * Toolbar back handler that steps back through the activity's own history while the back stack
 * holds more than one entry, and closes the activity otherwise.
 */
package unnamed;

import android.view.View;

import com.calnovel.yzms.client1872795.ContentShowActivity;

final class ContentToolbarBackClickListener implements View.OnClickListener {
	private ContentLayout owner;

	ContentToolbarBackClickListener(ContentLayout owner, ContentShowActivity activity) {
		this.owner = owner;
	}

	public final void onClick(View view) {
		if (this.owner.activity.backStack.size() > 1) {
			this.owner.activity.goBack();
		} else {
			this.owner.activity.finish();
		}
	}
}
