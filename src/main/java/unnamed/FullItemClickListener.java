/*
 * Handles a pick in the full-list choice dialog: indices below the action count launch that
 * action, and the index just after them retries the page load.
 */
package unnamed;

import android.content.DialogInterface;

import com.calnovel.yzms.client1872795.CListFullActivity;

//菜单处理
public final class FullItemClickListener implements
		DialogInterface.OnClickListener {
	private CListFullActivity activity;
	private ChoiceDialogData result;
	private CharSequence[] items;
	public FullItemClickListener(CListFullActivity activity,
			ChoiceDialogData result, CharSequence[] items) {
		this.activity = activity;
		this.result = result;
		this.items = items;
	}
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if (which < result.actions.size())
			ActionLauncher.launchAction(activity,
					(ActionItem) result.actions.get(which));
		else if (which == result.actions.size() && !result.noRetry) {
			new Thread(CListFullActivity.getLoader(activity))
					.start();
		}else {
			CharSequence[] selected = items;
		}
	}
}
