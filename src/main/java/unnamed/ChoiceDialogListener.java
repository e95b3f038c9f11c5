/*
 * Handles a pick in a choice dialog whose entries are the data's actions, optionally followed by
 * one retry entry that reloads the detail on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import com.calnovel.yzms.client1872795.CommodityDetailPageActivity;

public final class ChoiceDialogListener implements DialogInterface.OnClickListener {
	private CommodityDetailPageActivity activity;
    private ChoiceDialogData data;
    private CharSequence[] items;
	
	public ChoiceDialogListener(CommodityDetailPageActivity detailpage, ChoiceDialogData data, CharSequence[] items) {
    	this.activity = detailpage;
		this.data = data;
		this.items = items;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
        // Indexes below the action count map one to one onto actions. With 3 actions, which 0 to 2
        // launch an action and which 3 is the retry entry, which is ignored when noRetry is set.
        if (which < this.data.actions.size()) {
			ActionLauncher.launchAction(activity, (ActionItem) this.data.actions.get(which));
        } else if (which == this.data.actions.size() && !this.data.noRetry) {
        	new Thread(CommodityDetailPageActivity.getLoadTask(activity)).start();
        }
	}
	
}
