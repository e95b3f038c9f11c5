package unnamed;

import android.content.DialogInterface;

import com.calnovel.yzms.client1872795.ContentShowActivity;

public final class ListItemClickListener2 implements DialogInterface.OnClickListener {
   private ContentShowActivity activity;
   private ChoiceDialogData itemList;
   private CharSequence[] labels;

   public ListItemClickListener2(ContentShowActivity activity, ChoiceDialogData itemList, CharSequence[] labels) {
      super();
      this.activity = activity;
      this.itemList = itemList;
      this.labels = labels;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      if(which < this.itemList.items.size()) {
         ActionLauncher.launchAction(this.activity, (ActionItem)this.itemList.items.get(which));
      } else if(which == this.itemList.items.size() && !this.itemList.isLastPage) {
         (new Thread(this.activity.loadTask)).start();
      } else {
         CharSequence[] labels = this.labels;
      }

   }
}
