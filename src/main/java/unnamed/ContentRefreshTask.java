/*
 * Refreshes the menu bar and title of a ContentShowActivity from its loaded page, working on views
 * so it has to run on the UI thread.
 */
package unnamed;

import android.text.Html;

import com.calnovel.yzms.client1872795.ContentActivityGroup;
import com.calnovel.yzms.client1872795.ContentShowActivity;

public final class ContentRefreshTask implements Runnable {
   private ContentShowActivity activity;

   public ContentRefreshTask(ContentShowActivity activity) {
      super();
      this.activity = activity;
   }

   @Override
   public final void run() {
      // This is skipped until pageData is set. The menu comes from the activity's own menuItems
      // field rather than from pageData, and inner mode targets ContentActivityGroup's static
      // views.
      if(this.activity.pageData != null) {
         if(!this.activity.innerMode) {
            this.activity.menuBar.setlistAdapter(this.activity, this.activity.menuItems);
            this.activity.titleText.setText(Html.fromHtml(this.activity.pageData.title));
         } else {
            ContentActivityGroup.menuBar.setlistAdapter(this.activity, this.activity.menuItems);
            ContentActivityGroup.titleText.setText(Html.fromHtml(this.activity.pageData.title));
         }
      }

   }
}
