package unnamed;

import android.view.View;

import com.calnovel.yzms.client1872795.CListActivity;

/**
 * Opens a category: resets to page 1 and reloads the list filtered by the tapped item's params.
 */
final class PlainListOpenItemClickListener implements View.OnClickListener {
    private PlainListAdapter adapter;
    private GridItem item;
    
	PlainListOpenItemClickListener(PlainListAdapter adapter, GridItem item)
	{
	    this.adapter = adapter;
	    this.item = item;
	}

	public final void onClick(View v) {
		CListActivity.onItemAction(adapter.activity);
		// page and the filter must be set before the thread starts, because the load task reads
		// them.
		adapter.activity.pageIndex=1;
		// The filter is written into the activity's own action item, so it stays set after this
		// load ends.
		adapter.activity.actionItem.actionParam = item.params;
		CListActivity.setReset(adapter.activity, true);
		CListActivity.prepareRefresh(adapter.activity);
		
		// The loader runs on a new thread, so the load does not block the UI thread.
		new Thread(CListActivity.getLoader(adapter.activity)).start();
	}
}
