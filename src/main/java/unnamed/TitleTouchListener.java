/*
 * Title bar touch handler for standalone mode: a touch hides the activity's menu bar, and
 * returning false lets the touch still reach the title bar.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.calnovel.yzms.client1872795.CListFullActivity;

final class TitleTouchListener
  implements View.OnTouchListener
{
  private CatalogLayout layout;
  
  TitleTouchListener(CatalogLayout layout, CListFullActivity activity)
  {
    this.layout = layout;
  }
  
  public final boolean onTouch(View view, MotionEvent event)
  {
    this.layout.activity.menuBar.hide();
    return false;
  }
}
