/*
 * Click handler that launches one stored action item through ActionLauncher, using the context
 * held by the menu bar adapter.
 */
package unnamed;

import android.view.View;

final class ActionClickListener
  implements View.OnClickListener
{
  private MenuBarAdapter adapter;
  private ActionItem item;
  
  ActionClickListener(MenuBarAdapter adapter, ActionItem item)
  {
    this.adapter = adapter;
    this.item = item;
  }
  
  public final void onClick(View view)
  {
    ActionLauncher.launchActionFromContext(this.adapter.context, this.item);
  }
}
