/*
 * Handles the chooser button of a plain-list item with two or more actions. It calls onItemAction
 * on the activity, then shows a chooser over all the item's actions.
 */
package unnamed;

import android.view.View;

import com.calnovel.yzms.client1872795.CListActivity;

final class PlainListActionsClickListener implements View.OnClickListener {
    private PlainListAdapter adapter;
    private GridItem item;
    
	PlainListActionsClickListener(PlainListAdapter adapter,
			GridItem item) {
		this.adapter=adapter;
		this.item=item;
	}

	public final void onClick(View v) {
		CListActivity.onItemAction(adapter.activity);
		ActionLauncher.showActionChooser(adapter.activity, item.actions);
	}
}
