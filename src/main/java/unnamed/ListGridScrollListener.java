/*
 * Implements endless scrolling. When the end of the grid comes into view it starts loading the
 * next page and appends rather than resets, unless the last page is already loaded or a load is
 * running.
 */
package unnamed;

import android.app.ProgressDialog;
import android.widget.AbsListView;

import com.calnovel.yzms.client1872795.CListGridActivity;
import com.calnovel.yzms.client1872795.R;

final class ListGridScrollListener implements AbsListView.OnScrollListener {
	private ListGridLayout layout;
	private int lastFirstVisible;
	ListGridScrollListener(ListGridLayout listGridLayout, CListGridActivity activity){
		this.layout=listGridLayout;
		// The value -1 matches no real first position, so the first time the end is reached it can
		// trigger a load.
		this.lastFirstVisible = -1;
	}
	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Load the next page once the end of the list becomes visible
		if((visibleItemCount<totalItemCount)&&(firstVisibleItem+visibleItemCount==totalItemCount)&&(firstVisibleItem!=this.lastFirstVisible))
	      {
	        // Example: 30 items with 12 visible and the first at 18 gives 18 + 12 = 30, so a load
	        // may start, and later callbacks still at 18 do nothing. The position is recorded even
	        // when no load starts.
	        this.lastFirstVisible = firstVisibleItem;
	        if((layout.activity.page<layout.activity.pageCount)&&(!layout.activity.loading))
	        {
	          CListGridActivity.setReset(layout.activity, false);
	          layout.activity.page += 1;
	          layout.activity.progressDialog = new ProgressDialog(layout.activity);
	          layout.activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
	          layout.activity.progressDialog.setMessage(layout.activity.getString(R.string.loadingstring1));
	          layout.activity.progressDialog.setCancelable(true);
	          layout.activity.progressDialog.setCanceledOnTouchOutside(true);
	          layout.activity.progressDialog.show();
	          new Thread(CListGridActivity.getLoadTask(layout.activity)).start();
	        }
	      }
	}
	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {
		
	}

}
