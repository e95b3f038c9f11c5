/*
 * Handles a tap on the load-more row. It clears the reset flag and swaps the row's title and
 * summary for the loading indicator in place. It then increments the page and starts a new thread
 * with the object the activity's getLoader returns.
 */
package unnamed;

import android.view.View;

import com.calnovel.yzms.client1872795.CListFullActivity;
import com.calnovel.yzms.client1872795.R;

final class LoadMoreClickListener implements View.OnClickListener {
	private FullListAdapter adapter;

	LoadMoreClickListener(FullListAdapter adapter) {
		this.adapter = adapter;
	}

	public final void onClick(View view) {
		CListFullActivity.beforeItemClick(adapter.activity);
		// Passes false here, whereas OpenItemClickListener passes true when it starts over from
		// page 1.
		CListFullActivity.setReset((CListFullActivity) adapter.context, false);
		view.findViewById(R.id.title).setVisibility(View.GONE);
		view.findViewById(R.id.summary).setVisibility(View.GONE);
		view.findViewById(R.id.loading).setVisibility(
				View.VISIBLE);
		adapter.activity.page++;
		new Thread(
				CListFullActivity.getLoader(adapter.activity)).start();
	}
}
