/*
 * Click handler for the person panel filled for shake type 18; it launches the first action of the
 * current shake result.
 */
package unnamed;

import android.view.View;

import com.calnovel.yzms.client1872795.CShakeActivity;

final class ShakePersonClickListener
  implements View.OnClickListener
{
  private ShakeUiUpdateTask owner;

  ShakePersonClickListener(ShakeUiUpdateTask task)
  {
    this.owner = task;
  }

  public final void onClick(View view)
  {
    ActionLauncher.launchAction(this.owner.activity, (ActionItem)CShakeActivity.getShakeResult(this.owner.activity).actions.get(0));
  }
}
