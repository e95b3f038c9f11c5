package unnamed;

import android.view.View;

import com.calnovel.yzms.client1872795.CShakeActivity;

/**
 * Menu button on the shake screen; shows or hides the menu bar.
 */
final class ShakeMenuClickListener
  implements View.OnClickListener
{
  private ShakeLayout layout;

  ShakeMenuClickListener(ShakeLayout paramShakeLayout, CShakeActivity paramCShakeActivity)
  {
    this.layout = paramShakeLayout;
  }

  public final void onClick(View paramView)
  {
    this.layout.activity.menuBar.toggle();
  }
}
