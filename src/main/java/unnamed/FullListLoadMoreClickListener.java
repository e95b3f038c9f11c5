package unnamed;

import android.view.View;

import com.calnovel.yzms.client1872795.CListFullActivity;
import com.calnovel.yzms.client1872795.R;

/**
 * Load-more handler: swaps the row's text for the loading indicator, advances the page and loads
 * it on a background thread.
 */
final class FullListLoadMoreClickListener implements View.OnClickListener {
	private WeiboListAdapter adapter;

	FullListLoadMoreClickListener(WeiboListAdapter adapter) {
		this.adapter = adapter;
	}

	public final void onClick(View view) {
		CListFullActivity.beforeItemClick(adapter.activity);
		// Passes false, presumably so the next page is appended to the list rather than replacing
		// it.
		CListFullActivity.setReset((CListFullActivity) adapter.context, false);
		view.findViewById(R.id.title).setVisibility(View.GONE);
		view.findViewById(R.id.summary).setVisibility(View.GONE);
		view.findViewById(R.id.loading).setVisibility(
				View.VISIBLE);
		((CListFullActivity) adapter.context).page++;
		new Thread(
				CListFullActivity
						.getLoader((CListFullActivity) adapter.context)).start();
	}
}
