package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.calnovel.yzms.client1872795.CShakeActivity;

/**
 * Any touch on the title bar hides the menu; returns false so the touch still reaches the views.
 */
final class ShakeTitleTouchListener
  implements View.OnTouchListener
{
  private ShakeLayout layout;

  ShakeTitleTouchListener(ShakeLayout paramShakeLayout, CShakeActivity paramCShakeActivity)
  {
    this.layout = paramShakeLayout;
  }

  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    this.layout.activity.menuBar.hide();
    return false;
  }
}
