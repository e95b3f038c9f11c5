/*
 * Click handler for the change-password menu button; each click toggles the activity's menu bar,
 * reached through the layout it was built with.
 */
package unnamed;

import android.view.View;

import com.calnovel.yzms.client1872795.ChangePasswordActivity;

final class ChangePasswordMenuClickListener
  implements View.OnClickListener
{
  private ChangePasswordLayout layout;

  ChangePasswordMenuClickListener(ChangePasswordLayout layout, ChangePasswordActivity activity)
  {
    this.layout = layout;
  }

  public final void onClick(View view)
  {
    this.layout.activity.menuBar.toggle();
  }
}
