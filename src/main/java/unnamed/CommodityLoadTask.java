/*
 * Loads the commodity detail page on a background thread and hands each outcome back to the UI
 * thread through the activity's handler. A loading flag on the activity keeps runs from
 * overlapping. This task sets the flag, and it is cleared by FinishLoadTask after a successful
 * load or here when an exception is thrown. A failed status from the server posts a
 * ShowResultTask, and a thrown exception posts a LoadErrorDialogTask that offers a retry.
 */
package unnamed;

import com.calnovel.yzms.client1872795.CommodityDetailPageActivity;

public final class CommodityLoadTask implements Runnable {
   final CommodityDetailPageActivity activity;

   public CommodityLoadTask(CommodityDetailPageActivity activity) {
      super();
      this.activity = activity;
   }

   @Override
   public final void run() {
      // A run that starts while another load is still marked in progress returns at once and does
      // nothing.
      if(!CommodityDetailPageActivity.isLoading(this.activity)) {
         CommodityDetailPageActivity.setLoading(this.activity, true);
         AppUtils.logDebug("ZhuiDebug", "StartLoadingHtml");

         try {
            // The fetched data is stored on the activity first, because every later step reads it
            // back through getPageData.
            CommodityDetailPageActivity.setPageData(this.activity, AppUtils.loadShowPage(this.activity, CommodityDetailPageActivity.getActionItem(this.activity).zid, CommodityDetailPageActivity.getActionItem(this.activity).actionId, "", CommodityDetailPageActivity.getActionItem(this.activity).actionParam, 1, 0, "", "", 200, CommodityDetailPageActivity.getActionItem(this.activity), true));
            AppUtils.logDebug("ZhuiDebug", "EndLoadingHtml");
            // A reply whose status reports failure is passed to applyResult on the UI thread, and
            // the loading flag stays set.
            if(!CommodityDetailPageActivity.getPageData(this.activity).status.success) {
               ChoiceDialogData status = CommodityDetailPageActivity.getPageData(this.activity).status;
               CommodityDetailPageActivity.getHandler(this.activity).post(new ShowResultTask(this, status));
               return;
            }

            // applyResult runs here on the worker thread with the detail status, and then the menu
            // and title refresh is queued for the UI thread.
            this.activity.applyResult(this.activity, CommodityDetailPageActivity.getPageData(this.activity).detail.status);
            CommodityDetailPageActivity.getHandler(this.activity).post(new FinishLoadTask(this));
            CommodityDetailPageActivity.getProgressDialog(this.activity).dismiss();
         } catch (Exception e) {
            // The flag is cleared before the error dialog is posted, so that the dialog's retry
            // can start a new load.
            CommodityDetailPageActivity.setLoading(this.activity, false);
            CommodityDetailPageActivity.getProgressDialog(this.activity).dismiss();
            CommodityDetailPageActivity.getHandler(this.activity).post(new LoadErrorDialogTask(this, e));
            return;
         }

      }
   }
}
