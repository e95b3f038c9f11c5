/*
 * Click handler for a grid image cell that restarts the activity's list load with the tapped
 * item's params. It resets the page index to 1, copies the item's params into the activity's
 * action item and sets the reset flag. It then shows a fresh cancelable spinner and starts the
 * activity's load task on a new thread.
 */
package unnamed;

import android.app.ProgressDialog;
import android.view.View;

import com.calnovel.yzms.client1872795.CListGridImgTxtActivity;
import com.calnovel.yzms.client1872795.R;

final class GridImageClickListener implements View.OnClickListener {
    private GridAdapter adapter;
    private GridItem item;

    GridImageClickListener(GridAdapter gridAdapter, GridItem gridItem) {
        this.adapter = gridAdapter;
        this.item = gridItem;
    }

    public final void onClick(View v) {
        CListGridImgTxtActivity.onItemAction(this.adapter.activity);
        this.adapter.activity.pageIndex = 1;
        this.adapter.activity.actionItem.actionParam = this.item.params;
        CListGridImgTxtActivity.setReset(this.adapter.activity, true);
        // The new dialog, built on the clicked view's context, replaces whatever dialog the
        // activity held before.
        this.adapter.activity.progressDialog = new ProgressDialog(v.getContext());
        this.adapter.activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        this.adapter.activity.progressDialog.setMessage(this.adapter.activity.getString(R.string.loadingstring1));
        this.adapter.activity.progressDialog.setCancelable(true);
        this.adapter.activity.progressDialog.setCanceledOnTouchOutside(true);
        this.adapter.activity.progressDialog.show();
        new Thread(CListGridImgTxtActivity.getLoadTask(this.adapter.activity)).start();
    }
}
