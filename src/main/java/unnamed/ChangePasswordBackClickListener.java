package unnamed;

import android.view.View;

import com.calnovel.yzms.client1872795.ChangePasswordActivity;

/**
 * Back button on the change-password screen; finishes the activity and drops the form input.
 */
final class ChangePasswordBackClickListener
  implements View.OnClickListener
{
  private ChangePasswordLayout layout;

  ChangePasswordBackClickListener(ChangePasswordLayout paramChangePasswordLayout, ChangePasswordActivity paramChangePasswordActivity)
  {
    this.layout = paramChangePasswordLayout;
  }

  public final void onClick(View paramView)
  {
    this.layout.activity.finish();
  }
}
