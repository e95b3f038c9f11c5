/*
 * Handles a choice in the dialog built from a failed load result. A choice index maps either to
 * one of the result's actions or to a retry of the list loader.
 */
package unnamed;

import android.content.DialogInterface;

import com.calnovel.yzms.client1872795.CListActivity;

public final class ListChoiceClickListener
  implements DialogInterface.OnClickListener
{
  private CListActivity activity;
  private ChoiceDialogData result;
  private CharSequence[] items;
  
  public ListChoiceClickListener(CListActivity activity, ChoiceDialogData result, CharSequence[] items)
  {
    this.activity = activity;
    this.result = result;
    this.items = items;
  }
  
  public final void onClick(DialogInterface dialog, int which)
  {
    // With three actions, indexes 0 to 2 launch an action, and index 3 retries unless noRetry is
    // set; any other index does nothing.
    if (which < this.result.actions.size())
    {
      ActionLauncher.launchAction(this.activity, (ActionItem)this.result.actions.get(which));
    }
    else if ((which == this.result.actions.size()) && (!this.result.noRetry))
    {
      // the entry after the actions is the retry option
      new Thread(CListActivity.getLoader(this.activity)).start();
    }
    else
    {
    }
  }
}
