/*
 * Touch handler for the change-password title bar that hides the activity's menu bar on every
 * touch event it receives.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.calnovel.yzms.client1872795.ChangePasswordActivity;

final class ChangePasswordTouchListener
  implements View.OnTouchListener
{
  private ChangePasswordLayout layout;

  ChangePasswordTouchListener(ChangePasswordLayout layout, ChangePasswordActivity activity)
  {
    this.layout = layout;
  }

  public final boolean onTouch(View view, MotionEvent event)
  {
    this.layout.activity.menuBar.hide();
    // Returning false leaves the event unconsumed, so other handling of the touch still runs.
    return false;
  }
}
