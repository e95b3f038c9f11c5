/*
 * Handles the single action button on a generic WeiboListAdapter row by launching that action
 * straight away. When the action has id 402, or mode 1 together with type 4, it also removes the
 * entry from the activity's content list.
 */
package unnamed;

import android.view.View;

import com.calnovel.yzms.client1872795.CListFullActivity;

final class WeiboActionClickListener implements View.OnClickListener {
	private WeiboListAdapter adapter;
	private ActionItem action;
	private ListEntry item;

	WeiboActionClickListener(WeiboListAdapter weiboListAdapter,
			ActionItem actionItem, ListEntry entry) {
		adapter = weiboListAdapter;
		action = actionItem;
		item = entry;
	}

	public final void onClick(View view) {
		ActionLauncher.launchAction(adapter.activity, action);
		// drop the entry from the list and rebuild the adapter
		if (action.actionId == 402
				|| ((action.mode == 1) && (action.type == 4))) {
			// The list view then gets a brand-new adapter, which reads the content list again and
			// so redraws without the removed entry.
			CListFullActivity.getContentItems(adapter.activity).remove(item);
			adapter.activity.listView
					.setAdapter(new WeiboListAdapter(adapter.activity,
							adapter.context));
		}
	}
}
