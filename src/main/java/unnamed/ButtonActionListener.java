/*
 * Handles the tap on a mixed-list row's single action button by launching that action. When the
 * action has id 402, or mode 1 with type 4, it then removes the row's entry from the activity's
 * action-item list and installs a new MixedListAdapter, which re-reads that list, so the row
 * disappears.
 */
package unnamed;

import android.view.View;

import com.calnovel.yzms.client1872795.CListActivity;

import java.util.List;

final class ButtonActionListener implements View.OnClickListener {
	private MixedListAdapter adapter;
	private ActionItem action;
	private ListEntry item;
	
	
ButtonActionListener(MixedListAdapter mixedListAdapter,
			ActionItem action, ListEntry item) {
		adapter=mixedListAdapter;
		this.action=action;
		this.item=item;
	}


	public final void onClick(View v) {
		ActionLauncher.launchAction(adapter.activity, action);
		// these actions take the item out of the list, so the adapter is rebuilt
		if (action.actionId==402) {
			List items=CListActivity.getActionItems(adapter.activity);
			items.remove(item);
			// A fresh adapter is built because the adapter's constructor is where the list is read
			// from the activity.
			adapter.activity.listView.setAdapter(new MixedListAdapter(adapter.activity, adapter.context));
			CListActivity.onItemAction(adapter.activity);
		}else if(action.mode==1 && action.type==4) {
			List items=CListActivity.getActionItems(adapter.activity);
			items.remove(item);
			adapter.activity.listView.setAdapter(new MixedListAdapter(adapter.activity, adapter.context));
			CListActivity.onItemAction(adapter.activity);
		}
	}
}
