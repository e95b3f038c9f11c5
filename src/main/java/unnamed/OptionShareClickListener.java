/*
 * Shares the app by building a page URL from the SCID string resource and passing it to
 * ActionLauncher.submitAction, with the app name as the description.
 */
package unnamed;

import android.view.View;

import com.calnovel.yzms.client1872795.R;

final class OptionShareClickListener implements View.OnClickListener {
  OptionShareClickListener(OptionAdapter _owner) {
    owner = _owner;
  }

  @Override
  public final void onClick(View v) {
    String scid = owner.activity.getString(R.string.SCID);
    // For SCID "12" the path ends in "/m/s12.aspx".
    String url = "http://app.example/m/s" + scid + ".aspx";
    String description = owner.activity.getString(R.string.app_name);
    ActionLauncher.submitAction(owner.activity, description, url);
  }

  private OptionAdapter owner;
}
