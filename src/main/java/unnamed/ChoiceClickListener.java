/*
 * Dialog list click handler that launches the action item at the clicked position through
 * ActionLauncher; items and entries share positions.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import java.util.ArrayList;

final class ChoiceClickListener
  implements DialogInterface.OnClickListener
{
  private CharSequence[] items;
  private Activity activity;
  private ArrayList entries;

  ChoiceClickListener(CharSequence[] items, Activity activity, ArrayList entries)
  {
    this.items = items;
    this.activity = activity;
    this.entries = entries;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    // The last entry is not an action item
    if (which < this.items.length - 1)
    {
      // E.g. with three items, positions 0 and 1 launch and position 2 does nothing.
      ActionItem action = (ActionItem)this.entries.get(which);
      ActionLauncher.launchAction(this.activity, action);
    }
  }
}
