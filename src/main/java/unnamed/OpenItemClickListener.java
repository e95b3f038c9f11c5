/*
 * Opening a regular FullListAdapter row reloads the list for that item. The page goes back to 1,
 * and the item's params become the activity's current action parameters. Reset is set to true and
 * prepareReload is called. Only after those steps is the loader started on a new thread.
 */
package unnamed;

import android.view.View;

import com.calnovel.yzms.client1872795.CListFullActivity;

final class OpenItemClickListener implements View.OnClickListener {
	private FullListAdapter adapter;
	private GridItem item;

	OpenItemClickListener(FullListAdapter fullListAdapter, GridItem gridItem) {
		adapter = fullListAdapter;
		item = gridItem;
	}

	public final void onClick(View view) {
		CListFullActivity.beforeItemClick(adapter.activity);
		adapter.activity.page = 1;
		adapter.activity.actionItem.actionParam = item.params;
		CListFullActivity.setReset(adapter.activity, true);
		CListFullActivity.prepareReload(adapter.activity);
		new Thread(
				CListFullActivity.getLoader(adapter.activity)).start();
	}
}
