package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.calnovel.yzms.client1872795.CListFullActivity;

/**
 * Hides the menu on list touches; returning false lets scrolling and clicks go on.
 */
final class ListTouchListener2
  implements View.OnTouchListener
{
  private CatalogLayout activity;
  
  ListTouchListener2(CatalogLayout paramCatalogLayout, CListFullActivity paramCListFullActivity)
  {
    this.activity = paramCatalogLayout;
  }
  
  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    this.activity.activity.menuBar.hide();
    return false;
  }
}
