/*
 * Handles a tap on the plain list's header row. It swaps the row's text for a loading indicator,
 * moves the activity to the next page and starts the activity's loader on a new thread.
 */
package unnamed;

import android.view.View;

import com.calnovel.yzms.client1872795.CListActivity;
import com.calnovel.yzms.client1872795.R;

final class HeaderClickListener implements View.OnClickListener {
    private PlainListAdapter adapter;
    
	HeaderClickListener(PlainListAdapter adapter) {
	    this.adapter = adapter;
	}

	public final void onClick(View v) {
		CListActivity.onItemAction(adapter.activity);
		// setReset(false) makes the load append to the list instead of replacing it.
		CListActivity.setReset((CListActivity)adapter.context,false);
		v.findViewById(R.id.title).setVisibility(View.GONE);
		v.findViewById(R.id.summary).setVisibility(View.GONE);
		
		v.findViewById(R.id.loading).setVisibility(View.VISIBLE);
				
		// The page index is raised before the thread starts, so the loader fetches the following
		// page.
		adapter.activity.pageIndex++;
		
		new Thread(CListActivity.getLoader(adapter.activity)).start();
	}
}
