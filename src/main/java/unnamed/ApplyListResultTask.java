/*
 * Applies a loaded list page to its CListGridActivity after ListLoadTask posts it through the
 * activity's handler, once the activity's listResult, page and pageCount are set. It resets or
 * extends the two accumulated item lists and fills one of them from the result. It then binds a
 * new grid adapter or refreshes the current one. Last it sets the menu bar and title, on the
 * activity or on ContentActivityGroup's shared views, and ends the loading state.
 */
package unnamed;

import android.text.Html;

import com.calnovel.yzms.client1872795.CListGridActivity;
import com.calnovel.yzms.client1872795.ContentActivityGroup;

import java.util.Iterator;

final class ApplyListResultTask
  implements Runnable
{
  private ListLoadTask owner;

  ApplyListResultTask(ListLoadTask task)
  {
    this.owner = task;
  }

  public final void run()
  {
    // On a reset both accumulated lists are emptied first, so the new page replaces earlier pages
    // instead of being appended to them.
    if (CListGridActivity.shouldReset(this.owner.activity))
    {
      CListGridActivity.actionItems(this.owner.activity).clear();
      CListGridActivity.gridItems(this.owner.activity).clear();
    }
    // Both lists empty means nothing has been shown yet or a reset just happened, so labels are
    // initialised; otherwise the existing labels are updated from the new menu items.
    if ((CListGridActivity.actionItems(this.owner.activity).size() <= 0) && (CListGridActivity.gridItems(this.owner.activity).size() <= 0))
    {
      this.owner.activity.initLabels(this.owner.activity.listResult.menuItems);
    }
    else
    {
      CListGridActivity.updateLabels(this.owner.activity, this.owner.activity.listResult.menuItems);
    }
    // Items take priority: the result's gridItems are read only when items is empty, and if both
    // are empty no adapter is touched.
    if (this.owner.activity.listResult.items.size() > 0)
    {
      Iterator iterator = this.owner.activity.listResult.items.iterator();
      while (iterator.hasNext())
      {
        ListEntry entry = (ListEntry)iterator.next();
        CListGridActivity.actionItems(this.owner.activity).add(entry);
      }
      // From page 2 on, the current adapter is pointed at the grown list and told to redraw; page
      // 1 gets a new adapter. If the cast fails or the adapter is null, the exception is caught
      // and the grid stays as it was.
      if (this.owner.activity.page > 1)
      {
        try
        {
          ImageGridAdapter adapter = (ImageGridAdapter)this.owner.activity.gridView.getAdapter();
          adapter.items = CListGridActivity.actionItems(this.owner.activity);
          adapter.notifyDataSetChanged();
        }
        catch (Exception e)
        {
        }
      }
      else
      {
        this.owner.activity.gridView.setAdapter(new ImageGridAdapter(this.owner.activity, this.owner.activity));
      }
    }
    else if (this.owner.activity.listResult.gridItems.size() > 0)
    {
      Iterator iterator = this.owner.activity.listResult.gridItems.iterator();
      while (iterator.hasNext())
      {
        GridItem gridItem = (GridItem)iterator.next();
        CListGridActivity.gridItems(this.owner.activity).add(gridItem);
      }
      if (this.owner.activity.page > 1)
      {
        try
        {
          ItemGridAdapter adapter = (ItemGridAdapter)this.owner.activity.gridView.getAdapter();
          adapter.items = CListGridActivity.gridItems(this.owner.activity);
          adapter.notifyDataSetChanged();
        }
        catch (Exception e)
        {
        }
      }
      else
      {
        this.owner.activity.gridView.setAdapter(new ItemGridAdapter(this.owner.activity, this.owner.activity));
      }
    }
    if (!this.owner.activity.innerMode)
    {
      this.owner.activity.menuBar.setlistAdapter(this.owner.activity, this.owner.activity.listResult.menuItems);
      this.owner.activity.titleText.setText(Html.fromHtml(this.owner.activity.listResult.title));
    }
    else
    {
      ContentActivityGroup.menuBar.setlistAdapter(this.owner.activity, this.owner.activity.listResult.menuItems);
      ContentActivityGroup.titleText.setText(Html.fromHtml(this.owner.activity.listResult.title));
    }
    // The loading flag that ListLoadTask set is cleared, and the progress dialog dismissed, only
    // after all views above are updated.
    this.owner.activity.loading = false;
    this.owner.activity.progressDialog.dismiss();
  }
}
