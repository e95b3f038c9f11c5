package unnamed;

import android.content.DialogInterface;

import com.calnovel.yzms.client1872795.CListActivity;

/**
 * Handles a choice-dialog tap. Indexes below the action count launch that action. The next index
 * means retry, unless noRetry is set.
 */
public final class ItemClickListener2
  implements DialogInterface.OnClickListener
{
  private CListActivity activity;
  private ChoiceDialogData result;
  private CharSequence[] items;
  
  public ItemClickListener2(CListActivity paramCListActivity, ChoiceDialogData paramChoiceDialogData, CharSequence[] paramArrayOfCharSequence)
  {
    this.activity = paramCListActivity;
    this.result = paramChoiceDialogData;
    this.items = paramArrayOfCharSequence;
  }
  
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    // Action entries come first in the item list, so the index maps straight into actions.
    if (paramInt < this.result.actions.size())
    {
      ActionItem localActionItem = (ActionItem)this.result.actions.get(paramInt);
      ActionLauncher.launchAction(this.activity, localActionItem);
    }
    else if ((paramInt == this.result.actions.size()) && (!this.result.noRetry))
    {
      // the entry after the actions is the retry option
      new Thread(CListActivity.getLoader(this.activity)).start();
    }
    else
    {
      // Other indexes do nothing.
      CharSequence[] arrayOfCharSequence = this.items;
    }
  }
}
