/*
 * Scroll handler that starts loading the next page when the last row comes into view, as long as
 * pages remain and no load is already running.
 */
package unnamed;

import android.view.View;
import android.widget.AbsListView;

import com.calnovel.yzms.client1872795.CListActivity;
import com.calnovel.yzms.client1872795.R;

final class ListScrollListener implements android.widget.AbsListView.OnScrollListener {

	private CatalogView owner;
	
	private int lastFirstVisible;
	
	ListScrollListener(CatalogView catalogView,CListActivity activity) {
		this.owner = catalogView;
		// -1 matches no real first-visible index, so the first time the end is reached counts as a
		// new position.
		lastFirstVisible = -1;
	}

	public final void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Only a list longer than the screen pages; a list that is fully visible never triggers a
		// load.
		if (visibleItemCount < totalItemCount) {
			if (firstVisibleItem + visibleItemCount == totalItemCount) {
				// Repeated onScroll calls at the same position start at most one load: with first
				// 40, 10 visible and 50 total, it fires once.
				if (firstVisibleItem != lastFirstVisible) {
					lastFirstVisible = firstVisibleItem;
					if (owner.activity.pageIndex < owner.activity.pageCount && !owner.activity.isLoading) {
						View row = view.getChildAt(visibleItemCount - 1);
						CListActivity.setReset(owner.activity,false);
						row.findViewById(R.id.listicon).setVisibility(View.GONE);
						row.findViewById(R.id.title).setVisibility(View.GONE);
						row.findViewById(R.id.summary).setVisibility(View.GONE);
						row.findViewById(R.id.loading).setVisibility(View.VISIBLE);
						// pageIndex must be advanced before the loader starts, because
						// ContentLoader requests activity.pageIndex.
						owner.activity.pageIndex++;
						new Thread(CListActivity.getLoader(owner.activity)).start();
					}
				}
			}
		}
	}

	public final void onScrollStateChanged(AbsListView view, int scrollState) {}

}
