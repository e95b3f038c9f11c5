/*
 * Menu bar home handler: a click starts the main activity from the adapter's context. Its flags
 * return to an existing main instance instead of stacking a new one.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.calnovel.yzms.client1872795.main;

final class HomeClickListener
  implements View.OnClickListener
{
  private MenuBarAdapter adapter;
  
  HomeClickListener(MenuBarAdapter adapter)
  {
    this.adapter = adapter;
  }
  
  public final void onClick(View view)
  {
    Intent intent = new Intent(this.adapter.context, main.class);
    // FLAG_ACTIVITY_CLEAR_TOP closes the activities above main.
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    // FLAG_ACTIVITY_SINGLE_TOP reuses the existing main instance.
    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    this.adapter.context.startActivity(intent);
  }
}
