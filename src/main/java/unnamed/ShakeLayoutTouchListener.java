/*
 * Touch handler on the whole shake layout; any touch hides the menu bar, and returning false lets
 * the touch go on to other handlers.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.calnovel.yzms.client1872795.CShakeActivity;

final class ShakeLayoutTouchListener
  implements View.OnTouchListener
{
  private ShakeLayout layout;

  ShakeLayoutTouchListener(ShakeLayout layout, CShakeActivity activity)
  {
    this.layout = layout;
  }

  public final boolean onTouch(View view, MotionEvent event)
  {
    this.layout.activity.menuBar.hide();
    return false;
  }
}
