/*
 * Menu handler that toggles the NoOptimize setting in the htmlshow preferences between 0 and 1,
 * relabels the item to match and reloads the content on a background thread.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import com.calnovel.yzms.client1872795.ContentShowActivity;
import com.calnovel.yzms.client1872795.R;

public final class NoOptimizeMenuListener implements MenuItem.OnMenuItemClickListener {
   private ContentShowActivity activity;

   public NoOptimizeMenuListener(ContentShowActivity activity) {
      super();
      this.activity = activity;
   }

   @Override
   public final boolean onMenuItemClick(MenuItem item) {
      SharedPreferences prefs = this.activity.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
      SharedPreferences.Editor editor = prefs.edit();
      int current = prefs.getInt("NoOptimize", 0);
      // (current + 1) % 2 flips 0 to 1 and 1 to 0, and a missing value counts as 0, so it becomes
      // 1.
      int mode = (current + 1) % 2;
      editor.putInt("NoOptimize", mode);
      editor.commit();
      // The label follows the new value: 0 shows the off text and 1 shows the on text.
      if(mode == 0) {
         item.setTitle(this.activity.getString(R.string.optimizationmode_off));
      } else {
         item.setTitle(this.activity.getString(R.string.optimizationmode_on));
      }

      // reloadMode is set to 1 before the thread starts, so the load task reads it.
      this.activity.reloadMode = 1;
      (new Thread(this.activity.loadTask)).start();
      return false;
   }
}
