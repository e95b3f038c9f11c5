package unnamed;

import android.content.Intent;
import android.view.View;

import com.calnovel.yzms.client1872795.CListFullActivity;
import com.calnovel.yzms.client1872795.ImageViewDialogActivity;

/**
 * Opens the retweeted picture in ImageViewDialogActivity, passing its source in the "SourceID"
 * extra.
 */
final class FullListRetweetImageClickListener implements View.OnClickListener {
	private WeiboListAdapter adapter;
	private ListEntry item;

	FullListRetweetImageClickListener(WeiboListAdapter adapter,
			ListEntry item) {
		this.adapter = adapter;
		this.item = item;
	}

	public final void onClick(View view) {
		CListFullActivity.beforeItemClick(adapter.activity);
		Intent intent = new Intent(adapter.activity, ImageViewDialogActivity.class);
		intent.putExtra("SourceID", item.content.status.retweet.picture);
		adapter.activity.startActivity(intent);
	}

}
