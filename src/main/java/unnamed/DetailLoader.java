/*
 * Background task that loads a detail page and hands the result to the UI thread through the
 * activity's handler. An in-progress flag keeps overlapping runs from loading twice;
 * DetailUiUpdater clears it on success, and the catch block clears it on an exception. A failed
 * status posts LoadedDetailPoster. A success runs updateMsg and posts DetailUiUpdater. An
 * exception posts WeiboDetailErrorDialogTask.
 */
package unnamed;

import com.calnovel.yzms.client1872795.WeiboDetailPageActivity;

public final class DetailLoader implements Runnable {
    final WeiboDetailPageActivity activity;

    public DetailLoader(WeiboDetailPageActivity weiboDetailPageActivity) {
        activity = weiboDetailPageActivity;
    }

    public final void run() {
        // Returns at once while a load is running, so a second thread started by a retry does
        // nothing until the flag is cleared.
        if (!WeiboDetailPageActivity.isLoadingInProgress(activity)) {
            WeiboDetailPageActivity.setLoadingInProgress(activity, true);
            AppUtils.logDebug("ZhuiDebug", "StartLoadingHtml");
            try {
                // The holder must be stored before the status check, because every later step
                // reads it back from the activity. The request fields come from the activity's
                // action item; the other arguments are fixed values.
                WeiboDetailPageActivity.setDetailHolder(activity,
                    AppUtils.loadDefaultShowPage(activity, WeiboDetailPageActivity.getActionItem(activity).zid,
                        WeiboDetailPageActivity.getActionItem(activity).actionId, "",
                        WeiboDetailPageActivity.getActionItem(activity).actionParam, 1, 0, "", "", 200,
                        WeiboDetailPageActivity.getActionItem(activity), true));
                AppUtils.logDebug("ZhuiDebug", "EndLoadingHtml");
                if (!WeiboDetailPageActivity.getDetailHolder(activity).status.success) {
                    ChoiceDialogData choiceDialogData = WeiboDetailPageActivity.getDetailHolder(activity).status;
                    WeiboDetailPageActivity.getHandler(activity).post(new LoadedDetailPoster(this,
                        choiceDialogData));
                } else {
                    // updateMsg runs here on the worker thread, before the UI update is posted.
                    WeiboDetailPageActivity.updateMsg(activity, activity,
                        WeiboDetailPageActivity.getDetailHolder(activity).content.detail);
                    WeiboDetailPageActivity.getHandler(activity).post(new DetailUiUpdater(this));
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Resetting the flag and the progress dialog lets the error dialog's retry button
                // start a fresh load.
                WeiboDetailPageActivity.setLoadingInProgress(activity, false);
                WeiboDetailPageActivity.getProgressDialog(activity).dismiss();
                WeiboDetailPageActivity.getHandler(activity).post(new WeiboDetailErrorDialogTask(this, e));
            }
        }
    }
}
