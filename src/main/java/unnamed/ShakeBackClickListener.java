package unnamed;

import android.view.View;

import com.calnovel.yzms.client1872795.CShakeActivity;

/**
 * Back button on the shake screen; finishes the activity.
 */
final class ShakeBackClickListener
  implements View.OnClickListener
{
  private ShakeLayout layout;

  ShakeBackClickListener(ShakeLayout paramShakeLayout, CShakeActivity paramCShakeActivity)
  {
    this.layout = paramShakeLayout;
  }

  public final void onClick(View paramView)
  {
    this.layout.activity.finish();
  }
}
