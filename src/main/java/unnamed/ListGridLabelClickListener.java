/*
 * Makes a tapped label the activity's current action item and asks the activity to load it, after
 * notifying it through onItemAction.
 */
package unnamed;

import android.view.View;

import com.calnovel.yzms.client1872795.CListGridActivity;

final class ListGridLabelClickListener implements View.OnClickListener {
	private ActionItem label;
	private LabelListAdapter adapter;

	ListGridLabelClickListener(LabelListAdapter labelListAdapter, ActionItem actionItem) {
		adapter = labelListAdapter;
		label = actionItem;
	}

	@Override
	public final void onClick(View v) {
		CListGridActivity.onItemAction(adapter.activity);
		adapter.activity.actionItem = label;
		CListGridActivity.loadLabel(adapter.activity,adapter.context);
	}
}
