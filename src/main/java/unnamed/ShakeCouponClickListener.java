/*
 * Click handler for the goods panel filled for shake type 11; it launches the first action of the
 * current shake result.
 */
package unnamed;

import android.view.View;

import com.calnovel.yzms.client1872795.CShakeActivity;

final class ShakeCouponClickListener
  implements View.OnClickListener
{
  private ShakeUiUpdateTask owner;

  ShakeCouponClickListener(ShakeUiUpdateTask task)
  {
    this.owner = task;
  }

  public final void onClick(View view)
  {
    ActionLauncher.launchAction(this.owner.activity, (ActionItem)CShakeActivity.getShakeResult(this.owner.activity).actions.get(0));
  }
}
