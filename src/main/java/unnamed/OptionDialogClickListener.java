/*
 * Handles a choice in a list dialog on the detail page: the first entries stand one-to-one for the
 * actions in data.actions, and the one after them loads more data.
 */
package unnamed;

import android.content.DialogInterface;

import com.calnovel.yzms.client1872795.PersonDetailPageActivity;

public final class OptionDialogClickListener implements DialogInterface.OnClickListener {
	private PersonDetailPageActivity activity;

	private ChoiceDialogData data;

	private CharSequence[] items;

	public OptionDialogClickListener(PersonDetailPageActivity activity,
			ChoiceDialogData data, CharSequence[] items) {
		this.activity = activity;
		this.data = data;
		this.items = items;
	}

	public final void onClick(DialogInterface dialog, int which) {
		// With 3 actions, which 0 to 2 launches that action and returns.
		if (which < this.data.actions.size()) {
			ActionLauncher.launchAction(this.activity, (ActionItem) this.data.actions
					.get(which));
			return;
		} else if ((which != this.data.actions.size()) || (this.data.noRetry)) {
			CharSequence[] items = this.items;
		} else {
			// the entry right after the actions loads more data
			new Thread(PersonDetailPageActivity.getLoadRunnable(this.activity)).start();
		}
	}
}
