/*
 * Click handler for a choice dialog whose first entries map one-to-one to actions and whose next
 * entry can reload the content.
 */
package unnamed;

import android.content.DialogInterface;

import com.calnovel.yzms.client1872795.ContentShowActivity;

public final class ContentChoiceClickListener implements DialogInterface.OnClickListener {
   private ContentShowActivity activity;
   private ChoiceDialogData itemList;
   private CharSequence[] labels;

   public ContentChoiceClickListener(ContentShowActivity activity, ChoiceDialogData itemList, CharSequence[] labels) {
      super();
      this.activity = activity;
      this.itemList = itemList;
      this.labels = labels;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      // An index below the action count launches that action. An index equal to the count reloads
      // on a new thread unless noRetry is set, and higher indexes do nothing. For example, with 3
      // actions, which = 3 retries and which = 4 is ignored.
      if(which < this.itemList.actions.size()) {
         ActionLauncher.launchAction(this.activity, (ActionItem)this.itemList.actions.get(which));
      } else if(which == this.itemList.actions.size() && !this.itemList.noRetry) {
         (new Thread(this.activity.loadTask)).start();
      }

   }
}
