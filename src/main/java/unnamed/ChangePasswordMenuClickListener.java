package unnamed;

import android.view.View;

import com.calnovel.yzms.client1872795.ChangePasswordActivity;

/**
 * Menu button on the change-password screen; shows or hides the menu bar.
 */
final class ChangePasswordMenuClickListener
  implements View.OnClickListener
{
  private ChangePasswordLayout layout;

  ChangePasswordMenuClickListener(ChangePasswordLayout paramChangePasswordLayout, ChangePasswordActivity paramChangePasswordActivity)
  {
    this.layout = paramChangePasswordLayout;
  }

  public final void onClick(View paramView)
  {
    this.layout.activity.menuBar.toggle();
  }
}
