package unnamed;

import com.calnovel.yzms.client1872795.ContentShowActivity;

final class HtmlLoadTask2 implements Runnable {
   private HtmlLoadTask holder;

   HtmlLoadTask2(HtmlLoadTask task) {
      super();
      this.holder = task;
   }

   @Override
   public final void run() {
      try {
         this.holder.activity.webView.getSettings().setBlockNetworkImage(true);
         AppUtils.logDebug("ZhuiDebug", "ReadyLoadData");
         this.holder.activity.webView.loadDataWithBaseURL("", ContentShowActivity.buildHtml(this.holder.activity), "text/html", "utf-8", "");
         AppUtils.logDebug("ZhuiDebug", "StartLoadData");
      } catch (Exception e) {
         ;
      }
   }
}
