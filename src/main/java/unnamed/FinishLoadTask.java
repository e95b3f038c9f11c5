/*
 * Last UI-thread step of a successful commodity load: it fills the menu bar and title from the
 * loaded page data, using the activity's own views, or ContentActivityGroup's static ones in inner
 * mode.
 */
package unnamed;

import android.text.Html;

import com.calnovel.yzms.client1872795.CommodityDetailPageActivity;
import com.calnovel.yzms.client1872795.ContentActivityGroup;

final class FinishLoadTask implements Runnable {
   private CommodityLoadTask task;

   FinishLoadTask(CommodityLoadTask task) {
      super();
      this.task = task;
   }

   @Override
   public final void run() {
      if(!CommodityDetailPageActivity.isInnerMode(this.task.activity)) {
         this.task.activity.menuBar.setlistAdapter(this.task.activity, CommodityDetailPageActivity.getPageData(this.task.activity).menuItems);
         this.task.activity.titleText.setText(Html.fromHtml(CommodityDetailPageActivity.getPageData(this.task.activity).title));
      } else {
         ContentActivityGroup.menuBar.setlistAdapter(this.task.activity, CommodityDetailPageActivity.getPageData(this.task.activity).menuItems);
         ContentActivityGroup.titleText.setText(Html.fromHtml(CommodityDetailPageActivity.getPageData(this.task.activity).title));
      }

      // The loading flag is cleared last, and until then any new CommodityLoadTask run returns at
      // once.
      CommodityDetailPageActivity.setLoading(this.task.activity, false);
   }
}
