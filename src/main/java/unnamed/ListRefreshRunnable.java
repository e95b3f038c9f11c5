package unnamed;

import android.text.Html;

import com.calnovel.yzms.client1872795.CListActivity;
import com.calnovel.yzms.client1872795.ContentActivityGroup;
import com.calnovel.yzms.client1872795.R;

import java.util.Iterator;

/**
 * Merges a freshly loaded page into the activity's accumulated items and rebinds the list on the
 * UI thread.
 */
final class ListRefreshRunnable implements Runnable {
	private ContentLoader holder;
  
  ListRefreshRunnable(ContentLoader paramListHolder)
  {
    this.holder = paramListHolder;
  }
  
  public final void run()
  {
    // A reset starts from an empty list; otherwise the new page is appended to what is already
    // shown.
    if (CListActivity.shouldReset(this.holder.activity))
    {
      CListActivity.getActionItems(this.holder.activity).clear();
      CListActivity.getGridItems(this.holder.activity).clear();
    }
    else
    {
      // drop the trailing "see more" entries before appending the next page
      if ((CListActivity.getActionItems(this.holder.activity).size() > 0)
    		  && (CListActivity.getActionItems(this.holder.activity).get(CListActivity.getActionItems(this.holder.activity).size() - 1) instanceof TextItem))
        CListActivity.getActionItems(this.holder.activity).remove(CListActivity.getActionItems(this.holder.activity).size() - 1);
      // Same trim for grid items, whose trailing marker is a TitleItem.
      if ((CListActivity.getGridItems(this.holder.activity).size() > 0)
    		  && (CListActivity.getGridItems(this.holder.activity).get(CListActivity.getGridItems(this.holder.activity).size() - 1) instanceof TitleItem))
        CListActivity.getGridItems(this.holder.activity).remove(CListActivity.getGridItems(this.holder.activity).size() - 1);
    }
    // Existing items mean the action menu is updated in place rather than built fresh.
    if ((CListActivity.getActionItems(this.holder.activity).size() > 0) || (CListActivity.getGridItems(this.holder.activity).size() > 0))
      CListActivity.updateActions(this.holder.activity, this.holder.activity.listData.menuItems);
    else
    	this.holder.activity.initActions(this.holder.activity.listData.menuItems);
    // Action items take precedence; grid items are only used when the page has no action items.
    if (this.holder.activity.listData.items.size() > 0)
    {
      Iterator localIterator2 = this.holder.activity.listData.items.iterator();
      while (localIterator2.hasNext())
      {
        ListEntry entry = (ListEntry)localIterator2.next();
        CListActivity.getActionItems(this.holder.activity).add(entry);
      }
      // A "see more" row is added only while pages remain, so the last page ends without one.
      if (this.holder.activity.listData.paging.pageCount > this.holder.activity.pageIndex)
        CListActivity.getActionItems(this.holder.activity).add(new TextItem(this.holder.activity.getString(R.string.seemore)));
      // Later pages reuse the current adapter; a failed cast or a missing adapter is ignored and
      // leaves the list unchanged.
      if (this.holder.activity.pageIndex > 1)
      {
        MixedListAdapter localMixedListAdapter2 = null;
        try
        {
          localMixedListAdapter2 = (MixedListAdapter)this.holder.activity.listView.getAdapter();
          localMixedListAdapter2.items = CListActivity.getActionItems(this.holder.activity);
          localMixedListAdapter2.notifyDataSetChanged();
        }
        catch (Exception localException3)
        {
        }
      }
      else
      {
       
        // The first page gets a new adapter so no rows from an earlier load survive.
        MixedListAdapter localMixedListAdapter1 = new MixedListAdapter(this.holder.activity, this.holder.activity);
        this.holder.activity.listView.setAdapter(localMixedListAdapter1);
        localMixedListAdapter1.notifyDataSetChanged();
      }
    }
    else if (this.holder.activity.listData.gridItems.size() > 0)
    {
      Iterator localIterator1 = this.holder.activity.listData.gridItems.iterator();
      while (localIterator1.hasNext())
      {
        GridItem localGridItem = (GridItem)localIterator1.next();
        CListActivity.getGridItems(this.holder.activity).add(localGridItem);
      }
      if (this.holder.activity.listData.paging.pageCount > this.holder.activity.pageIndex)
        CListActivity.getGridItems(this.holder.activity).add(new TitleItem(this.holder.activity.getString(R.string.seemore)));
      if (this.holder.activity.pageIndex > 1)
      {
        PlainListAdapter localPlainListAdapter2 = null;
        try
        {
          localPlainListAdapter2 = (PlainListAdapter)this.holder.activity.listView.getAdapter();
          localPlainListAdapter2.items = CListActivity.getGridItems(this.holder.activity);
          localPlainListAdapter2.notifyDataSetChanged();
        }
        catch (Exception localException2)
        {
        }
      }
      else
      {
        PlainListAdapter localPlainListAdapter1 = new PlainListAdapter(this.holder.activity, this.holder.activity);
        this.holder.activity.listView.setAdapter(localPlainListAdapter1);
      }
    }
    // In inner mode the menu bar and title belong to the enclosing group, not to this activity.
    if (!CListActivity.isInnerMode(this.holder.activity))
    {
    	this.holder.activity.menuBar.setlistAdapter(this.holder.activity, this.holder.activity.listData.menuItems);
    	this.holder.activity.titleText.setText(Html.fromHtml(this.holder.activity.listData.title));
    }
    else
    {
    	ContentActivityGroup.menuBar.setlistAdapter(this.holder.activity, this.holder.activity.listData.menuItems);
    	ContentActivityGroup.titleText.setText(Html.fromHtml(this.holder.activity.listData.title));
    }
    // Cleared last so the scroll listener cannot start another load while this merge is running.
    this.holder.activity.isLoading = false;
  }
}
