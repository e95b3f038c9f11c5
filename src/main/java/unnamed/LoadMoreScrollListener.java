package unnamed;

import android.view.View;
import android.widget.AbsListView;

import com.calnovel.yzms.client1872795.CListFullActivity;
import com.calnovel.yzms.client1872795.R;

/**
 * Loads the next page when the list is scrolled to its last row.
 */
final class LoadMoreScrollListener
  implements AbsListView.OnScrollListener
{
  private int lastPos;
  private CatalogLayout holder;
  
  LoadMoreScrollListener(CatalogLayout paramCatalogLayout, CListFullActivity paramCListFullActivity)
  {
    this.holder = paramCatalogLayout;
    // -1 cannot equal a first visible position, so the first reach of the end always counts.
    this.lastPos = -1;
  }
  
  public final void onScroll(AbsListView paramAbsListView, int paramInt1, int paramInt2, int paramInt3)
  {
    // only react once when the last row becomes visible
    if ((paramInt2 >= paramInt3) || (paramInt1 + paramInt2 != paramInt3) || (paramInt1 == this.lastPos))
      return;
    this.lastPos = paramInt1;
    // Blocked on the last page or while a load is running.
    if ((this.holder.activity.page < this.holder.activity.pageCount) && (!this.holder.activity.loading))
    {
      // The last visible child is the footer row; it switches to its loading indicator.
      View localView = paramAbsListView.getChildAt(paramInt2 - 1);
      // Appends instead of replacing the items already shown.
      CListFullActivity.setReset(this.holder.activity, false);
      localView.findViewById(R.id.title).setVisibility(android.view.View.GONE);
      localView.findViewById(R.id.summary).setVisibility(android.view.View.GONE);
      localView.findViewById(R.id.loading).setVisibility(android.view.View.VISIBLE);
      CListFullActivity localCListFullActivity = this.holder.activity;
      localCListFullActivity.page = (1 + localCListFullActivity.page);
      new Thread(CListFullActivity.getLoader(this.holder.activity)).start();
    }
  }
  
  public final void onScrollStateChanged(AbsListView paramAbsListView, int paramInt)
  {
  }
}
