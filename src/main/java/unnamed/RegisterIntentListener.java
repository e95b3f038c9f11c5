/*
 * Moves from the current screen to RegActivity when its dialog button is pressed. It finishes the
 * current activity so Back does not return to it. The activity is reached through the
 * LogoutClickListener's layout.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.calnovel.yzms.client1872795.RegActivity;

final class RegisterIntentListener implements DialogInterface.OnClickListener {
  private LogoutClickListener owner;

  RegisterIntentListener(LogoutClickListener _owner) {
    owner = _owner;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    Intent intent = new Intent();
    intent.setClass(owner.layout.activity, RegActivity.class);
    owner.layout.activity.startActivity(intent);
    owner.layout.activity.finish();
  }
}
