/*
 * Switches the grid to a tapped category. It notifies the activity and restarts paging at page 1
 * with the category's params as the action parameter. It then marks the next load as a reset,
 * shows a new spinner dialog and starts the load on a new thread.
 */
package unnamed;

import android.app.ProgressDialog;
import android.view.View;

import com.calnovel.yzms.client1872795.CListGridActivity;
import com.calnovel.yzms.client1872795.R;

final class ListGridCategoryClickListener implements View.OnClickListener{
	private ItemGridAdapter adapter;
	private GridItem item;

	ListGridCategoryClickListener(ItemGridAdapter itemGridAdapter, GridItem gridItem) {
		adapter=itemGridAdapter;
		item=gridItem;
	}
	@Override
	public  final void onClick(View view) {
		CListGridActivity.onItemAction(adapter.activity);
		adapter.activity.page = 1;
		adapter.activity.actionItem.actionParam = item.params;
		// The flag is true here, whereas the scroll listener sets it to false when it appends a
		// following page.
		CListGridActivity.setReset(adapter.activity, true);
		adapter.activity.progressDialog = new ProgressDialog(view.getContext());
		adapter.activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		adapter.activity.progressDialog.setMessage(adapter.activity.getString(R.string.loadingstring1));
		adapter.activity.progressDialog.setCancelable(true);
		adapter.activity.progressDialog.setCanceledOnTouchOutside(true);
		adapter.activity.progressDialog.show();
		new Thread(CListGridActivity.getLoadTask(adapter.activity)).start();

	}
}
