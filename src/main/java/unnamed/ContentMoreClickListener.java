/*
 * Click handler that delegates to the goForward navigation of the activity held by the owning
 * layout.
 */
package unnamed;

import android.view.View;

import com.calnovel.yzms.client1872795.ContentShowActivity;

final class ContentMoreClickListener implements View.OnClickListener {
	private ContentLayout owner;

	ContentMoreClickListener(ContentLayout owner, ContentShowActivity activity) {
		this.owner = owner;
	}

	public final void onClick(View view) {
		this.owner.activity.goForward();
	}
}
