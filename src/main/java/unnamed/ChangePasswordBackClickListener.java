/*
 * Click handler for the change-password back button; each click finishes the activity held by its
 * layout, and the activity argument is not stored.
 */
package unnamed;

import android.view.View;

import com.calnovel.yzms.client1872795.ChangePasswordActivity;

final class ChangePasswordBackClickListener
  implements View.OnClickListener
{
  private ChangePasswordLayout layout;

  ChangePasswordBackClickListener(ChangePasswordLayout layout, ChangePasswordActivity activity)
  {
    this.layout = layout;
  }

  public final void onClick(View view)
  {
    this.layout.activity.finish();
  }
}
