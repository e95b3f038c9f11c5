/*
 * Menu handler that flips the NightMode flag in the htmlshow preferences, relabels the item and
 * reloads the content on a background thread.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import com.calnovel.yzms.client1872795.ContentShowActivity;
import com.calnovel.yzms.client1872795.R;

public final class NightModeMenuListener implements MenuItem.OnMenuItemClickListener {
   private ContentShowActivity activity;

   public NightModeMenuListener(ContentShowActivity activity) {
      super();
      this.activity = activity;
   }

   @Override
   public final boolean onMenuItemClick(MenuItem item) {
      SharedPreferences prefs = this.activity.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
      SharedPreferences.Editor editor = prefs.edit();
      boolean nightMode = prefs.getBoolean("NightMode", false);
      editor.putBoolean("NightMode", !nightMode);
      editor.commit();
      // The label depends on the old value: after night mode is turned on the item offers day
      // mode, and after it is turned off the item offers night mode.
      if(nightMode) {
         item.setTitle(this.activity.getString(R.string.nightmode));
      } else {
         item.setTitle(this.activity.getString(R.string.daymode));
      }

      // reloadMode is set to 1 before the thread starts, so the load task sees it.
      this.activity.reloadMode = 1;
      (new Thread(this.activity.loadTask)).start();
      return false;
   }
}
