/*
 * Back-button handler for the shake screen; each click finishes the activity held by the layout.
 */
package unnamed;

import android.view.View;

import com.calnovel.yzms.client1872795.CShakeActivity;

final class ShakeBackClickListener
  implements View.OnClickListener
{
  private ShakeLayout layout;

  ShakeBackClickListener(ShakeLayout layout, CShakeActivity activity)
  {
    this.layout = layout;
  }

  public final void onClick(View view)
  {
    this.layout.activity.finish();
  }
}
