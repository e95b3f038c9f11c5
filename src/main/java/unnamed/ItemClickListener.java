/*
 * Handles a tap on a mixed-list row by running one of the entry's actions. It runs the first
 * action marked default, or the first action when none is marked. A null or empty action list does
 * nothing.
 */
package unnamed;

import android.view.View;

import com.calnovel.yzms.client1872795.CListActivity;

final class ItemClickListener implements View.OnClickListener {
	private MixedListAdapter adapter;
	private ListEntry item;
	
	ItemClickListener(MixedListAdapter mixedListAdapter, ListEntry item)
	{
		adapter = mixedListAdapter;
		this.item=item;
	}

	public final void onClick(View v) {
		ActionItem mainAction=null;
		if(item.actions==null || item.actions.size()<=0)
			return;
		// the default action wins, otherwise the first one
		mainAction=(ActionItem)item.actions.get(0);
	            	for(int k=0;k<item.actions.size();k++) {
	            		if(((ActionItem)item.actions.get(k)).isDefault) {
	            			mainAction=(ActionItem)item.actions.get(k);
	            			break;
	            		}
}
if(mainAction!=null) {
	// The activity is notified before the action launches.
	CListActivity.onItemAction(adapter.activity);
	ActionLauncher.launchAction(adapter.activity, mainAction);
	}
	}
}
