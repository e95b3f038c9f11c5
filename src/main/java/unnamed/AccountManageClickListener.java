/*
 * Starts ManageAccountActivity from the About dialog's account-management button. It reaches the
 * activity in two steps: through the About listener, then through that listener's OptionAdapter
 * owner.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.calnovel.yzms.client1872795.ManageAccountActivity;

final class AccountManageClickListener implements DialogInterface.OnClickListener {
  private AboutDialogClickListener owner;

  AccountManageClickListener(AboutDialogClickListener owner) {
    this.owner = owner;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    owner.owner.activity.startActivity(
        new Intent(owner.owner.activity, ManageAccountActivity.class));
  }
}
