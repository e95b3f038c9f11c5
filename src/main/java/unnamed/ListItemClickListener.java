/*
 * Handles a pick in a list dialog whose entries are the result's actions, possibly followed by one
 * retry entry. An index inside the action list launches that action. The index just past it starts
 * a reload unless noRetry is set, and any other index does nothing.
 */
package unnamed;

import android.content.DialogInterface;

import com.calnovel.yzms.client1872795.CListGridActivity;

public final class ListItemClickListener
  implements DialogInterface.OnClickListener
{
  private CharSequence[] items;
  private CListGridActivity activity;
  private ChoiceDialogData result;

  public ListItemClickListener(CListGridActivity activity, ChoiceDialogData result, CharSequence[] items)
  {
    this.activity = activity;
    this.result = result;
    this.items = items;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    if (which < this.result.actions.size())
    {
      ActionLauncher.launchAction(this.activity, (ActionItem)this.result.actions.get(which));
    }
    else if ((which == this.result.actions.size()) && (!this.result.noRetry))
    {
      new Thread(CListGridActivity.getLoadTask(this.activity)).start();
    }
    else
    {
    }
  }
}
