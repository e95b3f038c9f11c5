/*
 * Touch handler on the shake screen's title bar; it hides the menu bar and returns false, so the
 * touch is not consumed.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.calnovel.yzms.client1872795.CShakeActivity;

final class ShakeTitleTouchListener
  implements View.OnTouchListener
{
  private ShakeLayout layout;

  ShakeTitleTouchListener(ShakeLayout layout, CShakeActivity activity)
  {
    this.layout = layout;
  }

  public final boolean onTouch(View view, MotionEvent event)
  {
    this.layout.activity.menuBar.hide();
    return false;
  }
}
