package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.calnovel.yzms.client1872795.CListFullActivity;

/**
 * Hides the menu on list touches; returning false lets scrolling and clicks go on.
 */
final class FullListHideMenuTouchListener
  implements View.OnTouchListener
{
  private CatalogLayout layout;
  
  FullListHideMenuTouchListener(CatalogLayout layout, CListFullActivity activity)
  {
    this.layout = layout;
  }
  
  public final boolean onTouch(View view, MotionEvent event)
  {
    this.layout.activity.menuBar.hide();
    return false;
  }
}
