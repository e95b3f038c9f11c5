package unnamed;

import android.content.DialogInterface;

import com.calnovel.yzms.client1872795.CListGridActivity;

/**
 * Handles a choice dialog built from a status: the first entries are actions, then an optional
 * retry entry.
 */
public final class ListItemClickListener
  implements DialogInterface.OnClickListener
{
  private CharSequence[] items;
  private CListGridActivity activity;
  private ChoiceDialogData result;

  public ListItemClickListener(CListGridActivity paramCListGridActivity, ChoiceDialogData paramChoiceDialogData, CharSequence[] paramArrayOfCharSequence)
  {
    this.activity = paramCListGridActivity;
    this.result = paramChoiceDialogData;
    this.items = paramArrayOfCharSequence;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    // Indexes below the action count launch that action; with 3 actions, index 3 means retry
    // unless retry is hidden.
    if (paramInt < this.result.actions.size())
    {
      ActionLauncher.launchAction(this.activity, (ActionItem)this.result.actions.get(paramInt));
    }
    else if ((paramInt == this.result.actions.size()) && (!this.result.noRetry))
    {
      new Thread(CListGridActivity.getLoadTask(this.activity)).start();
    }
    else
    {
      // Any other index does nothing.
      CharSequence[] localItems = this.items;
    }
  }
}
