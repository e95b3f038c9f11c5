/*
 * Scroll listener that loads the next page when the grid is scrolled to its end.
 */
package unnamed;

import android.widget.AbsListView;

import com.calnovel.yzms.client1872795.CListGridImgTxtActivity;

final class GridScrollListener implements AbsListView.OnScrollListener {
    private GridLayoutView owner;
    private int lastFirstVisible;

    GridScrollListener(GridLayoutView gridLayoutView, CListGridImgTxtActivity activity) {
        this.owner = gridLayoutView;
        // -1 matches no real position, so the first end-of-list hit passes this check.
        this.lastFirstVisible = -1;
    }

    /**
     * Loads only when the list overflows the screen, the last item is visible, this first-visible
     * position has not fired already, more pages remain and no load is running; e.g. 20 items with
     * 6 visible and first 14 gives 14 + 6 = 20, so it loads if pageIndex < pageCount.
     */
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (visibleItemCount < totalItemCount && firstVisibleItem + visibleItemCount == totalItemCount && firstVisibleItem != this.lastFirstVisible && this.owner.activity.pageIndex < this.owner.activity.pageCount && !this.owner.activity.isLoading) {
            this.lastFirstVisible = firstVisibleItem;
            CListGridImgTxtActivity.setReset(this.owner.activity, false);
            this.owner.activity.pageIndex = this.owner.activity.pageIndex + 1;
            this.owner.activity.progressDialog.show();
            new Thread(CListGridImgTxtActivity.getLoadTask(this.owner.activity)).start();
        }
    }

    public final void onScrollStateChanged(AbsListView view, int scrollState) {
    }
}
