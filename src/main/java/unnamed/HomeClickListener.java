package unnamed;

import android.content.Intent;
import android.view.View;

import com.calnovel.yzms.client1872795.main;

/**
 * Returns to the main activity.
 */
final class HomeClickListener
  implements View.OnClickListener
{
  private MenuBarAdapter adapter;
  
  HomeClickListener(MenuBarAdapter paramMenuBarAdapter)
  {
    this.adapter = paramMenuBarAdapter;
  }
  
  public final void onClick(View paramView)
  {
    Intent localIntent = new Intent(this.adapter.context, main.class);
    // FLAG_ACTIVITY_CLEAR_TOP (0x04000000) closes the activities above main.
    localIntent.setFlags(67108864);
    // FLAG_ACTIVITY_SINGLE_TOP (0x20000000) reuses the existing main instance.
    localIntent.addFlags(536870912);
    this.adapter.context.startActivity(localIntent);
  }
}
