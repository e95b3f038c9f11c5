/*
 * Opens the options screen by building a fixed ActionItem, titled with the option string, and
 * passing it to ActionLauncher from the adapter's activity.
 */
package unnamed;

import android.view.View;

import com.calnovel.yzms.client1872795.R;

final class OptionClickListener implements View.OnClickListener {
  OptionClickListener(OptionAdapter _owner) {
    owner = _owner;
  }

  @Override
  public final void onClick(View v) {
    ActionItem actionItem = new ActionItem();
    // The id, type and sourceId are fixed here; changing them changes which action ActionLauncher
    // runs.
    actionItem.actionId = 700;
    actionItem.title = owner.activity.getString(R.string.option);
    actionItem.zid = 0;
    actionItem.type = 3;
    actionItem.sourceId = "3";
    actionItem.newTask = true;
    ActionLauncher.launchActionFromContext(owner.activity, actionItem);
  }

  private OptionAdapter owner;
}
