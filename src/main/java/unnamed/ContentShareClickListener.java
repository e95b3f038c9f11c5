/*
 * Click handler that opens the share screen, passing the current action item and the loaded
 * content's title as intent extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.calnovel.yzms.client1872795.ContentShowActivity;
import com.calnovel.yzms.client1872795.ShareActivity;

final class ContentShareClickListener implements View.OnClickListener {
	private ContentLayout owner;

	ContentShareClickListener(ContentLayout owner, ContentShowActivity activity) {
		this.owner = owner;
	}

	public final void onClick(View view) {
		Intent intent = new Intent(this.owner.activity,
				ShareActivity.class);
		// Both values are read at click time, so the share reflects whatever content is loaded
		// when the button is pressed.
		intent.putExtra("ActionItem", this.owner.activity.actionItem);
		intent.putExtra("Title", this.owner.activity.content.title);
		this.owner.activity.startActivity(intent);
	}
}
