/*
 * Click handler that asks the activity held by the owning layout to reload through its refresh
 * method.
 */
package unnamed;

import android.view.View;

import com.calnovel.yzms.client1872795.ContentShowActivity;

final class ContentRefreshClickListener implements View.OnClickListener {
	private ContentLayout owner;

	ContentRefreshClickListener(ContentLayout owner, ContentShowActivity activity) {
		this.owner = owner;
	}

	public final void onClick(View view) {
		this.owner.activity.refresh();
	}
}
