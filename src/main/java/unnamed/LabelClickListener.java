/*
 * Label click handler that makes its ActionItem the activity's current item, reloads the list for
 * that item, and then closes the label list.
 */
package unnamed;

import android.view.View;

import com.calnovel.yzms.client1872795.CListActivity;

final class LabelClickListener implements View.OnClickListener {

	private ActionItem item;
	
	private LabelAdapter adapter;

	LabelClickListener(LabelAdapter adapter,ActionItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	public final void onClick(View v) {
		adapter.activity.actionItem = this.item;
		CListActivity.reloadForItem(adapter.activity,adapter.context);
		CListActivity.closeLabels(adapter.activity);
	}
}
