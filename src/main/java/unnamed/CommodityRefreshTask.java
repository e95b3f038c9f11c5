/*
 * Refreshes the menu bar and title from the commodity page data that has already been loaded,
 * working on views so it has to run on the UI thread. In inner mode it updates
 * ContentActivityGroup's static menu bar and title instead of the activity's own views.
 */
package unnamed;

import android.text.Html;

import com.calnovel.yzms.client1872795.CommodityDetailPageActivity;
import com.calnovel.yzms.client1872795.ContentActivityGroup;

public final class CommodityRefreshTask implements Runnable {
   private CommodityDetailPageActivity activity;

   public CommodityRefreshTask(CommodityDetailPageActivity activity) {
      super();
      this.activity = activity;
   }

   @Override
   public final void run() {
      // Nothing happens when no page data has been loaded yet.
      if(CommodityDetailPageActivity.getPageData(this.activity) != null) {
         if(!CommodityDetailPageActivity.isInnerMode(this.activity)) {
            this.activity.menuBar.setlistAdapter(this.activity, CommodityDetailPageActivity.getPageData(this.activity).menuItems);
            // Html.fromHtml turns the markup in the title into styled text before it is displayed.
            this.activity.titleText.setText(Html.fromHtml(CommodityDetailPageActivity.getPageData(this.activity).title));
         } else {
            ContentActivityGroup.menuBar.setlistAdapter(this.activity, CommodityDetailPageActivity.getPageData(this.activity).menuItems);
            ContentActivityGroup.titleText.setText(Html.fromHtml(CommodityDetailPageActivity.getPageData(this.activity).title));
         }
      }

   }
}
