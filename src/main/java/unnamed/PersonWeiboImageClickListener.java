/*
 * Opens ImageViewDialogActivity when a post's own picture is tapped, passing the post's pictureUrl
 * as the SourceID extra rather than the resized URL the thumbnail was loaded from.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.calnovel.yzms.client1872795.ImageViewDialogActivity;

final class PersonWeiboImageClickListener implements View.OnClickListener {
	private PersonWeiboListAdapter adapter;
	private WeiboPost item;

	PersonWeiboImageClickListener(PersonWeiboListAdapter adapter, WeiboPost post) {
		this.adapter = adapter;
		this.item = post;
	}

	public final void onClick(View view) {
		Intent intent = new Intent(this.adapter.context,
				ImageViewDialogActivity.class);
		intent.putExtra("SourceID", this.item.pictureUrl);
		this.adapter.context.startActivity(intent);
	}
}
