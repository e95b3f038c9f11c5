/*
 * Handles a tap on the '>>' button of a FullListAdapter row. It calls the activity's
 * beforeItemClick hook, then shows a chooser over the row item's full action list.
 */
package unnamed;

import android.view.View;

import com.calnovel.yzms.client1872795.CListFullActivity;

final class ActionsClickListener implements View.OnClickListener {
	private FullListAdapter adapter;
	private GridItem item;

	ActionsClickListener(FullListAdapter fullListAdapter, GridItem gridItem) {
		adapter = fullListAdapter;
		item = gridItem;
	}

	public final void onClick(View view) {
		CListFullActivity.beforeItemClick(adapter.activity);
		ActionLauncher.showActionChooser(adapter.activity, item.actions);
	}
}
