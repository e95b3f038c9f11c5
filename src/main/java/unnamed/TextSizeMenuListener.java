/*
 * Menu handler that opens a single-choice dialog of small, medium and large text with the stored
 * size checked, and passes the choice to TextSizeChoiceListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.view.MenuItem;

import com.calnovel.yzms.client1872795.ContentShowActivity;
import com.calnovel.yzms.client1872795.R;

public final class TextSizeMenuListener implements MenuItem.OnMenuItemClickListener {
   /**
    * TextSizeChoiceListener reads this field to reach the activity.
    */
   final ContentShowActivity activity;

   public TextSizeMenuListener(ContentShowActivity activity) {
      super();
      this.activity = activity;
   }

   @Override
   public final boolean onMenuItemClick(MenuItem item) {
      // A missing txtSize counts as small.
      int textSize = this.activity.getSharedPreferences("htmlshow", Context.MODE_PRIVATE).getInt("txtSize", android.R.style.TextAppearance_Small);
      // Any stored value other than small or medium checks the large entry, matching the choice
      // listener, where every index above 1 means large.
      int checkedItem = 2;
      if(textSize == android.R.style.TextAppearance_Small) {
         checkedItem = 0;
      } else if(textSize == android.R.style.TextAppearance_Medium) {
         checkedItem = 1;
      }

      AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
      builder.setIcon(R.drawable.icon32x32);
      builder.setTitle(R.string.seltextsize);
      builder.setSingleChoiceItems(new CharSequence[]{this.activity.getString(R.string.small), this.activity.getString(R.string.middle), this.activity.getString(R.string.big)}, checkedItem, new TextSizeChoiceListener(this));
      // The dialog that is shown is kept on the activity as textSizeDialog.
      this.activity.textSizeDialog = builder.show();
      return false;
   }
}
