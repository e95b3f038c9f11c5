/*
 * Menu-button handler for the shake screen; each click toggles the activity's menu bar through the
 * layout's activity field.
 */
package unnamed;

import android.view.View;

import com.calnovel.yzms.client1872795.CShakeActivity;

final class ShakeMenuClickListener
  implements View.OnClickListener
{
  private ShakeLayout layout;

  ShakeMenuClickListener(ShakeLayout layout, CShakeActivity activity)
  {
    this.layout = layout;
  }

  public final void onClick(View view)
  {
    this.layout.activity.menuBar.toggle();
  }
}
