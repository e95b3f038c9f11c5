package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.calnovel.yzms.client1872795.CListFullActivity;

/**
 * Hides the menu on title-bar touches; returning false keeps normal touch handling.
 */
final class TitleTouchListener
  implements View.OnTouchListener
{
  private CatalogLayout activity;
  
  TitleTouchListener(CatalogLayout paramCatalogLayout, CListFullActivity paramCListFullActivity)
  {
    this.activity = paramCatalogLayout;
  }
  
  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    this.activity.activity.menuBar.hide();
    return false;
  }
}
