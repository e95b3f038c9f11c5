/*
 * Row click handler for the full list: it marks the click on the activity and launches the item's
 * first action. For some actions it then removes the item and rebuilds the list adapter.
 */
package unnamed;

import android.view.View;

import com.calnovel.yzms.client1872795.CListFullActivity;

final class ItemActionClickListener
  implements View.OnClickListener
{
  private FullListAdapter adapter;
  private GridItem item;
  
  ItemActionClickListener(FullListAdapter adapter, GridItem item)
  {
    this.adapter = adapter;
    this.item = item;
  }
  
  public final void onClick(View view)
  {
    CListFullActivity.markItemClicked(this.adapter.activity);
    // Assumes the item has at least one action; an empty actions list throws on get(0).
    ActionLauncher.launchAction(this.adapter.activity, (ActionItem)this.item.actions.get(0));
    // Action id 402, or type-4 items whose first action has mode 1, are dropped from the list
    // after launch.
    if ((((ActionItem)this.item.actions.get(0)).actionId == 402) || ((this.item.type == 4) && (((ActionItem)this.item.actions.get(0)).mode == 1)))
    {
      CListFullActivity.getPlainItems(this.adapter.activity).remove(this.item);
      // A new adapter is set so that the list redraws without the removed item.
      this.adapter.activity.listView.setAdapter(new FullListAdapter(this.adapter.activity, this.adapter.context));
    }
  }
}
