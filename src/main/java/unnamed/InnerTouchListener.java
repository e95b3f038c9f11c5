/*
 * Touch handler for the catalog list in inner mode: any touch hides the menu bar held statically
 * by the content activity group.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.calnovel.yzms.client1872795.CListFullActivity;
import com.calnovel.yzms.client1872795.ContentActivityGroup;

final class InnerTouchListener
  implements View.OnTouchListener
{
  InnerTouchListener(CatalogLayout layout, CListFullActivity activity)
  {
  }
  
  public final boolean onTouch(View view, MotionEvent event)
  {
	  ContentActivityGroup.menuBar.hide();
	  // not consumed, so the list still handles the touch
	  return false;
  }
}
