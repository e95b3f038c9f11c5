/*
 * Runs on the UI thread after DetailLoader succeeds. It fills the menu bar and title from the
 * loaded holder, then clears the loading flag and closes the progress dialog.
 */
package unnamed;

import android.text.Html;

import com.calnovel.yzms.client1872795.WeiboDetailPageActivity;

final class DetailUiUpdater implements Runnable {
    private DetailLoader loader;

    DetailUiUpdater(DetailLoader detailLoader) {
        loader = detailLoader;
    }

    public final void run() {
        loader.activity.menuBar.setlistAdapter(loader.activity,
            WeiboDetailPageActivity.getDetailHolder(loader.activity).menuItems);
        // The title is parsed as HTML, so its markup is rendered.
        loader.activity.titleText.setText(Html.fromHtml(WeiboDetailPageActivity.getDetailHolder(loader.activity).title));
        WeiboDetailPageActivity.setLoadingInProgress(loader.activity, false);
        WeiboDetailPageActivity.getProgressDialog(loader.activity).dismiss();
    }
}
