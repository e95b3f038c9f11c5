package unnamed;

import android.app.ProgressDialog;
import android.widget.AbsListView;

import com.calnovel.yzms.client1872795.CListGridActivity;
import com.calnovel.yzms.client1872795.R;

/**
 * Loads the next page when the grid is scrolled to its end.
 */
final class LoadMoreScrollListener2 implements AbsListView.OnScrollListener {
	private ListGridLayout layout;
	private int lastFirstVisible;
	LoadMoreScrollListener2(ListGridLayout listgridlayout, CListGridActivity clgactivity){
		this.layout=listgridlayout;
		this.lastFirstVisible = -1;
	}
	@Override
	public final void onScroll(AbsListView paramAbsListView, int paramInt1, int paramInt2, int paramInt3) {
		// Load the next page once the end of the list becomes visible
		if((paramInt2<paramInt3)&&(paramInt1+paramInt2==paramInt3)&&(paramInt1!=this.lastFirstVisible))
	      {
	        // The position is recorded even if no load starts, so the same end position will not
	        // retry.
	        this.lastFirstVisible = paramInt1;
	        // Nothing loads past the last page or while a load is running.
	        if((layout.activity.page<layout.activity.pageCount)&&(!layout.activity.loading))
	        {
	          // Reload is off so the new page is appended to the list.
	          CListGridActivity.setReset(layout.activity, false);
	          layout.activity.page += 1;
	          layout.activity.progressDialog = new ProgressDialog(layout.activity);
	          layout.activity.progressDialog.setProgressStyle(0);
	          layout.activity.progressDialog.setMessage(layout.activity.getString(R.string.loadingstring1));
	          layout.activity.progressDialog.setCancelable(true);
	          layout.activity.progressDialog.setCanceledOnTouchOutside(true);
	          layout.activity.progressDialog.show();
	          Thread localThread = new Thread(CListGridActivity.getLoadTask(layout.activity));
	          localThread.start();
	        }
	      }
	}
	@Override
	public final void onScrollStateChanged(AbsListView paramAbsListView, int paramInt) {
		
	}

}
