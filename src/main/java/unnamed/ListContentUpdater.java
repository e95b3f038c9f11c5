/*
 * Fills the menu bar and title from the activity's page data, and does nothing while that data is
 * null. Outside inner mode it targets the activity's own menu bar and title; in inner mode it
 * targets the container's shared ones. Each is set only while its menu adapter is missing or
 * empty, so later runs leave an already filled menu and title unchanged.
 */
package unnamed;

import android.text.Html;

import com.calnovel.yzms.client1872795.CListGridImgTxtActivity;
import com.calnovel.yzms.client1872795.ContentActivityGroup;

public final class ListContentUpdater implements Runnable {

    private CListGridImgTxtActivity activity;
    
    public ListContentUpdater(CListGridImgTxtActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
      if (activity.pageData != null) {
            if (!activity.innerMode) {
              if (activity.menuBar.listAdapter == null
                        || activity.menuBar.listAdapter.getCount() <= 0) {
                 activity.menuBar.setlistAdapter(activity,
                        activity.pageData.menuItems);
                  activity.titleText.setText(Html
                        .fromHtml(activity.pageData.title));
               }
            } else if (ContentActivityGroup.menuBar.listAdapter == null
                    || ContentActivityGroup.menuBar.listAdapter.getCount() <= 0) {
              ContentActivityGroup.menuBar.setlistAdapter(activity,
                        activity.pageData.menuItems);
                ContentActivityGroup.titleText.setText(Html
                        .fromHtml(activity.pageData.title));
            }
        }
    }
}
