package unnamed;

import com.calnovel.yzms.client1872795.ContentShowActivity;

/**
 * Loads the page HTML into the activity's web view, with network images blocked.
 */
final class SegmentHtmlLoadTask implements Runnable {
   private HtmlLoadTask task;

   SegmentHtmlLoadTask(HtmlLoadTask task) {
      super();
      this.task = task;
   }

   @Override
   public final void run() {
      try {
         // Network images are blocked before the HTML is loaded, so the page renders without
         // fetching them.
         this.task.activity.webView.getSettings().setBlockNetworkImage(true);
         AppUtils.logDebug("ZhuiDebug", "ReadyLoadData");
         this.task.activity.webView.loadDataWithBaseURL("", ContentShowActivity.buildHtml(this.task.activity), "text/html", "utf-8", "");
         AppUtils.logDebug("ZhuiDebug", "StartLoadData");
      } catch (Exception e) {
         ;
      }
   }
}
