/*
 * Shows the chooser over all of an entry's actions, default included, then calls onItemAction on
 * the activity.
 */
package unnamed;

import android.view.View;

import com.calnovel.yzms.client1872795.CListActivity;

final class MoreClickListener implements View.OnClickListener {
	private MixedListAdapter adapter;
	private ListEntry item;
	
	MoreClickListener(MixedListAdapter mixedListAdapter, ListEntry item)
	{
		adapter = mixedListAdapter;
		this.item = item;
	}

	public final void onClick(View v) {
		ActionLauncher.showActionChooser(adapter.activity, item.actions);
		CListActivity.onItemAction(adapter.activity);
	}
}
