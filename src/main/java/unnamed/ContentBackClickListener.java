/*
 * Click handler that closes the content screen by finishing the activity held by the owning
 * layout.
 */
package unnamed;

import android.view.View;

import com.calnovel.yzms.client1872795.ContentShowActivity;

final class ContentBackClickListener implements View.OnClickListener {
	private ContentLayout owner;

	ContentBackClickListener(ContentLayout owner, ContentShowActivity activity) {
		this.owner = owner;
	}

	public final void onClick(View view) {
		this.owner.activity.finish();
	}
}
