/*
 * Handles the '>>' button on a generic row that has several non-default actions. It runs
 * beforeItemClick, then shows the chooser over all of the entry's actions, the default one
 * included.
 */
package unnamed;

import android.view.View;

import com.calnovel.yzms.client1872795.CListFullActivity;

final class WeiboActionsClickListener implements View.OnClickListener {
	private WeiboListAdapter adapter;
	private ListEntry item;

	WeiboActionsClickListener(WeiboListAdapter weiboListAdapter,
			ListEntry entry) {
		adapter = weiboListAdapter;
		item = entry;
	}

	public final void onClick(View view) {
		CListFullActivity.beforeItemClick(adapter.activity);
		ActionLauncher.showActionChooser(adapter.activity, item.actions);
	}
}
