package unnamed;

import android.view.View;

/**
 * Menu-bar entry for any other kind; launches its action.
 */
final class ActionClickListener
  implements View.OnClickListener
{
  private MenuBarAdapter adapter;
  private ActionItem item;
  
  ActionClickListener(MenuBarAdapter paramMenuBarAdapter, ActionItem paramActionItem)
  {
    this.adapter = paramMenuBarAdapter;
    this.item = paramActionItem;
  }
  
  public final void onClick(View paramView)
  {
    // Launched from the adapter's context rather than from the activity.
    ActionLauncher.launchActionFromContext(this.adapter.context, this.item);
  }
}
