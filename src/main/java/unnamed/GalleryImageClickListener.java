/*
 * Handles a tap on a gallery image by restarting the list load for that item. The menu is closed
 * and paging is reset. The item's params become the current action's param, and the list is
 * flagged to be cleared. A cancelable spinner dialog is then shown, and the activity's load task
 * runs on a new thread.
 */
package unnamed;

import android.app.ProgressDialog;
import android.view.View;

import com.calnovel.yzms.client1872795.CListGalleryActivity;
import com.calnovel.yzms.client1872795.R;

/**
 * Opens the tapped image's category as a fresh list.
 */
final class GalleryImageClickListener implements View.OnClickListener {
    private GalleryImageAdapter adapter;
    private GridItem item;

    GalleryImageClickListener(GalleryImageAdapter adapter,
                              GridItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        CListGalleryActivity.closeMenu(adapter.activity);
        // reload from the first page with the item's params as the filter
        adapter.activity.page = 1;
        adapter.activity.actionItem.actionParam = this.item.params;
        // Set to true here, while the next-page load in GalleryItemSelectedListener sets it to
        // false.
        CListGalleryActivity.setClearList(adapter.activity, true);
        // Each tap replaces the activity's dialog reference with a new dialog, and the load task
        // runs off the UI thread.
        adapter.activity.progressDialog = new ProgressDialog(
                view.getContext());
        adapter.activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        adapter.activity.progressDialog.setMessage(view
                .getContext().getString(
                        R.string.loadingstring1));
        adapter.activity.progressDialog.setCancelable(true);
        adapter.activity.progressDialog.setCanceledOnTouchOutside(true);
        adapter.activity.progressDialog.show();
        new Thread(CListGalleryActivity.getLoadTask(adapter.activity)).start();
    }
}
