/*
 * Runs the only action of a plain-list item from its button, after calling onItemAction on the
 * activity. When that action has id 402, or the item has type 4 and the action has mode 1, the
 * item is also removed from the activity's grid-item list. A new PlainListAdapter is then
 * installed, so the list redraws without that item.
 */
package unnamed;

import android.view.View;

import com.calnovel.yzms.client1872795.CListActivity;

import java.util.List;

final class SingleButtonListener implements View.OnClickListener {
    private PlainListAdapter adapter;
    private GridItem item;
    
	SingleButtonListener(PlainListAdapter adapter,
			GridItem item) 
	{
		this.adapter=adapter;
		this.item=item;
	}

	public final void onClick(View v) {
		CListActivity.onItemAction(adapter.activity);
		ActionLauncher.launchAction(adapter.activity, ((ActionItem)item.actions.get(0)));
		// these actions take the item out of the list, so the adapter is rebuilt
		if (((ActionItem)item.actions.get(0)).actionId==402) {
			List items=CListActivity.getGridItems(adapter.activity);
			items.remove(item);
			adapter.activity.listView.setAdapter(new PlainListAdapter(adapter.activity, adapter.context));
		}else if(item.type==4 && ((ActionItem)item.actions.get(0)).mode==1) {
			List items=CListActivity.getGridItems(adapter.activity);
			items.remove(item);
			adapter.activity.listView.setAdapter(new PlainListAdapter(adapter.activity, adapter.context));
		}
	}
}
