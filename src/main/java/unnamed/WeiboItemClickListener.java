/*
 * Handles a tap on a WeiboListAdapter row by running the entry's default action; an entry with a
 * null or empty action list ignores the tap.
 */
package unnamed;

import android.view.View;

import com.calnovel.yzms.client1872795.CListFullActivity;

final class WeiboItemClickListener implements View.OnClickListener {
	private WeiboListAdapter adapter;
	private ListEntry item;

	WeiboItemClickListener(WeiboListAdapter adapter,
			ListEntry item) {
		this.adapter = adapter;
		this.item = item;
	}

	public final void onClick(View view) {
		if (item.actions != null && item.actions.size() > 0) {
			// Starts from the first action and switches to the first one flagged default. With [A,
			// B*], B runs; with [A, B], A runs.
			ActionItem actionItem = (ActionItem) item.actions.get(0);
			for (int i = 0; i < item.actions.size(); i++) {
				if (((ActionItem) item.actions.get(i)).isDefault) {
					actionItem = (ActionItem) item.actions.get(i);
					break;
				}
			}

			if (actionItem != null) {
				CListFullActivity.beforeItemClick(adapter.activity);
				ActionLauncher.launchAction(adapter.activity, actionItem);
			}

		}
	}
}
