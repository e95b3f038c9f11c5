/*
 * Handles a tap on the small image of a generic WeiboListAdapter row. After the beforeItemClick
 * hook, it starts ImageViewerActivity with the entry's image string in the SourceID extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.calnovel.yzms.client1872795.CListFullActivity;
import com.calnovel.yzms.client1872795.ImageViewerActivity;

final class ImageViewerClickListener implements View.OnClickListener {
	private WeiboListAdapter adapter;
	private ListEntry item;

	ImageViewerClickListener(WeiboListAdapter waListAdapter,
			ListEntry entry) {
		adapter = waListAdapter;
		item = entry;
	}

	public final void onClick(View view) {
		CListFullActivity.beforeItemClick(adapter.activity);
		Intent intent = new Intent(adapter.activity, ImageViewerActivity.class);
		intent.putExtra("SourceID", item.image);
		adapter.activity.startActivity(intent);
	}
}
