/*
 * Scroll listener that loads the next catalog page when the list is scrolled to its last row. It
 * swaps that row's title and summary for a loading indicator, advances the activity's page number
 * and starts the loader thread.
 */
package unnamed;

import android.view.View;
import android.widget.AbsListView;

import com.calnovel.yzms.client1872795.CListFullActivity;
import com.calnovel.yzms.client1872795.R;

final class LoadMoreScrollListener
  implements AbsListView.OnScrollListener
{
  private int lastPos;
  private CatalogLayout layout;
  
  LoadMoreScrollListener(CatalogLayout layout, CListFullActivity activity)
  {
    this.layout = layout;
    // -1 never matches a real first-visible position, so the first time the end is reached always
    // counts.
    this.lastPos = -1;
  }
  
  public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
  {
    // only react once when the last row becomes visible
    if ((visibleItemCount >= totalItemCount) || (firstVisibleItem + visibleItemCount != totalItemCount) || (firstVisibleItem == this.lastPos))
      return;
    this.lastPos = firstVisibleItem;
    // No load starts on the last page or while another load is still running.
    if ((this.layout.activity.page < this.layout.activity.pageCount) && (!this.layout.activity.loading))
    {
      View row = view.getChildAt(visibleItemCount - 1);
      CListFullActivity.setReset(this.layout.activity, false);
      row.findViewById(R.id.title).setVisibility(android.view.View.GONE);
      row.findViewById(R.id.summary).setVisibility(android.view.View.GONE);
      row.findViewById(R.id.loading).setVisibility(android.view.View.VISIBLE);
      this.layout.activity.page++;
      new Thread(CListFullActivity.getLoader(this.layout.activity)).start();
    }
  }
  
  public final void onScrollStateChanged(AbsListView view, int scrollState)
  {
  }
}
