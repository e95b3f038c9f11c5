/*
 * Applies a freshly loaded page of list data to the list activity on the UI thread. It first
 * either clears the accumulated rows or strips the trailing see-more row. It then appends the page
 * as text entries shown through a mixed adapter, or as grid items shown through a plain adapter,
 * adding a see-more row while pages remain. Finally it refreshes the menu bar and title, using
 * either the activity's own views or, in inner mode, the shared ones, and clears the loading flag.
 */
package unnamed;

import android.text.Html;

import com.calnovel.yzms.client1872795.CListActivity;
import com.calnovel.yzms.client1872795.ContentActivityGroup;
import com.calnovel.yzms.client1872795.R;

import java.util.Iterator;

final class ListRefreshRunnable implements Runnable {
	private ContentLoader loader;
  
  ListRefreshRunnable(ContentLoader loader)
  {
    this.loader = loader;
  }
  
  public final void run()
  {
    // A reset discards both accumulated lists, so the new page replaces what is shown instead of
    // extending it.
    if (CListActivity.shouldReset(this.loader.activity))
    {
      CListActivity.getActionItems(this.loader.activity).clear();
      CListActivity.getGridItems(this.loader.activity).clear();
    }
    else
    {
      // drop the trailing "see more" entries before appending the next page
      if ((CListActivity.getActionItems(this.loader.activity).size() > 0)
    		  && (CListActivity.getActionItems(this.loader.activity).get(CListActivity.getActionItems(this.loader.activity).size() - 1) instanceof TextItem))
        CListActivity.getActionItems(this.loader.activity).remove(CListActivity.getActionItems(this.loader.activity).size() - 1);
      if ((CListActivity.getGridItems(this.loader.activity).size() > 0)
    		  && (CListActivity.getGridItems(this.loader.activity).get(CListActivity.getGridItems(this.loader.activity).size() - 1) instanceof TitleItem))
        CListActivity.getGridItems(this.loader.activity).remove(CListActivity.getGridItems(this.loader.activity).size() - 1);
    }
    // Existing rows mean the menu actions are updated in place; an empty screen initialises them
    // instead.
    if ((CListActivity.getActionItems(this.loader.activity).size() > 0) || (CListActivity.getGridItems(this.loader.activity).size() > 0))
      CListActivity.updateActions(this.loader.activity, this.loader.activity.listData.menuItems);
    else
    	this.loader.activity.initActions(this.loader.activity.listData.menuItems);
    // Entries take precedence: grid items are appended only when the page has no entries.
    if (this.loader.activity.listData.items.size() > 0)
    {
      Iterator iterator = this.loader.activity.listData.items.iterator();
      while (iterator.hasNext())
      {
        ListEntry item = (ListEntry)iterator.next();
        CListActivity.getActionItems(this.loader.activity).add(item);
      }
      // With pageCount 5 and pageIndex 2 a see-more row is appended; on the last page, where both
      // are 5, none is added.
      if (this.loader.activity.listData.paging.pageCount > this.loader.activity.pageIndex)
        CListActivity.getActionItems(this.loader.activity).add(new TextItem(this.loader.activity.getString(R.string.seemore)));
      // Later pages reuse the current adapter and only swap in the grown list; the first page
      // installs a new adapter.
      if (this.loader.activity.pageIndex > 1)
      {
        MixedListAdapter adapter = null;
        try
        {
          // The cast throws if the list view holds another adapter type, and the catch leaves the
          // list as it was.
          adapter = (MixedListAdapter)this.loader.activity.listView.getAdapter();
          adapter.items = CListActivity.getActionItems(this.loader.activity);
          adapter.notifyDataSetChanged();
        }
        catch (Exception e)
        {
        }
      }
      else
      {
       
        MixedListAdapter adapter = new MixedListAdapter(this.loader.activity, this.loader.activity);
        this.loader.activity.listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
      }
    }
    else if (this.loader.activity.listData.gridItems.size() > 0)
    {
      Iterator iterator = this.loader.activity.listData.gridItems.iterator();
      while (iterator.hasNext())
      {
        GridItem item = (GridItem)iterator.next();
        CListActivity.getGridItems(this.loader.activity).add(item);
      }
      if (this.loader.activity.listData.paging.pageCount > this.loader.activity.pageIndex)
        CListActivity.getGridItems(this.loader.activity).add(new TitleItem(this.loader.activity.getString(R.string.seemore)));
      if (this.loader.activity.pageIndex > 1)
      {
        PlainListAdapter adapter = null;
        try
        {
          adapter = (PlainListAdapter)this.loader.activity.listView.getAdapter();
          adapter.items = CListActivity.getGridItems(this.loader.activity);
          adapter.notifyDataSetChanged();
        }
        catch (Exception e)
        {
        }
      }
      else
      {
        PlainListAdapter adapter = new PlainListAdapter(this.loader.activity, this.loader.activity);
        this.loader.activity.listView.setAdapter(adapter);
      }
    }
    // Inner mode writes to the menu bar and title shared statically through the content activity
    // group.
    if (!CListActivity.isInnerMode(this.loader.activity))
    {
    	this.loader.activity.menuBar.setlistAdapter(this.loader.activity, this.loader.activity.listData.menuItems);
    	this.loader.activity.titleText.setText(Html.fromHtml(this.loader.activity.listData.title));
    }
    else
    {
    	ContentActivityGroup.menuBar.setlistAdapter(this.loader.activity, this.loader.activity.listData.menuItems);
    	ContentActivityGroup.titleText.setText(Html.fromHtml(this.loader.activity.listData.title));
    }
    // The flag is cleared only after all the views are updated.
    this.loader.activity.isLoading = false;
  }
}
