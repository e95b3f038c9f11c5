/*
 * Applies the text size picked in the size dialog: it stores the chosen style ID as txtSize in the
 * htmlshow preferences, reloads the rebuilt page HTML in the WebView and then notifies the
 * activity.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.calnovel.yzms.client1872795.ContentShowActivity;

final class TextSizeChoiceListener implements DialogInterface.OnClickListener {
   private TextSizeMenuListener menuListener;

   TextSizeChoiceListener(TextSizeMenuListener menuListener) {
      super();
      this.menuListener = menuListener;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      int textSize;
      // Index 0 means small, 1 means medium and any other index means large. The value stored is
      // the platform TextAppearance style ID, which TextSizeMenuListener compares against.
      switch(which) {
      case 0:
         textSize = android.R.style.TextAppearance_Small;
         break;
      case 1:
         textSize = android.R.style.TextAppearance_Medium;
         break;
      default:
         textSize = android.R.style.TextAppearance_Large;
      }

      SharedPreferences.Editor editor = this.menuListener.activity.getSharedPreferences("htmlshow", Context.MODE_PRIVATE).edit();
      editor.putInt("txtSize", textSize);
      editor.commit();
      // Network images are blocked before the rebuilt HTML is loaded.
      this.menuListener.activity.webView.getSettings().setBlockNetworkImage(true);
      // The page is rebuilt locally from the activity with buildHtml rather than fetched again,
      // using empty base and history URLs.
      this.menuListener.activity.webView.loadDataWithBaseURL("", ContentShowActivity.buildHtml(this.menuListener.activity), "text/html", "utf-8", "");
      this.menuListener.activity.onTextSizeChanged();
   }
}
