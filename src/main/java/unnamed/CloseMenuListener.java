/*
 * Menu item handler that closes its content activity's options menu and returns false, so the
 * click is not reported as consumed.
 */
package unnamed;

import android.view.MenuItem;

import com.calnovel.yzms.client1872795.ContentShowActivity;

public final class CloseMenuListener implements MenuItem.OnMenuItemClickListener {
   private ContentShowActivity activity;

   public CloseMenuListener(ContentShowActivity activity) {
      super();
      this.activity = activity;
   }

   @Override
   public final boolean onMenuItemClick(MenuItem item) {
      this.activity.closeOptionsMenu();
      return false;
   }
}
