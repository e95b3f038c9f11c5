/*
 * Opens ImageViewDialogActivity when a retweet's picture is tapped. It passes the retweet's
 * unsized pictureUrl as the SourceID extra, just as the post picture listener does.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.calnovel.yzms.client1872795.ImageViewDialogActivity;

final class PersonWeiboRetweetImageClickListener implements View.OnClickListener {
	private PersonWeiboListAdapter adapter;
	private RetweetInfo item;

	PersonWeiboRetweetImageClickListener(PersonWeiboListAdapter adapter,
			RetweetInfo retweet) {
		this.adapter = adapter;
		this.item = retweet;
	}

	public final void onClick(View view) {
		Intent intent = new Intent(this.adapter.context,
				ImageViewDialogActivity.class);
		intent.putExtra("SourceID", this.item.pictureUrl);
		this.adapter.context.startActivity(intent);
	}
}
