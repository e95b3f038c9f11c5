/*
 * Menu handler that toggles the ShowImg setting in the htmlshow preferences, relabels the item and
 * reloads the content on a background thread.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import com.calnovel.yzms.client1872795.ContentShowActivity;
import com.calnovel.yzms.client1872795.R;

public final class ShowImageMenuListener implements MenuItem.OnMenuItemClickListener {
   private ContentShowActivity activity;

   public ShowImageMenuListener(ContentShowActivity activity) {
      super();
      this.activity = activity;
   }

   @Override
   public final boolean onMenuItemClick(MenuItem item) {
      SharedPreferences prefs = this.activity.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
      SharedPreferences.Editor editor = prefs.edit();
      // ShowImg defaults to 1, so the first click stores 0, and each later click flips the value
      // between 0 and 1.
      int showImage = (prefs.getInt("ShowImg", 1) + 1) % 2;
      editor.putInt("ShowImg", showImage);
      editor.commit();
      // With images off (0) the item offers to turn them on, and with 1 it offers to turn them
      // off.
      if(showImage == 0) {
         item.setTitle(this.activity.getString(R.string.showpic_on));
      } else {
         item.setTitle(this.activity.getString(R.string.showpic_off));
      }

      // reloadMode is set to 1 before the thread starts, so the load task reads it.
      this.activity.reloadMode = 1;
      (new Thread(this.activity.loadTask)).start();
      return false;
   }
}
