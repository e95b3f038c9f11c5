/*
 * Handles a pick in the gallery choice dialog: indices below the action count launch that action,
 * and the index equal to it restarts the load task.
 */
package unnamed;

import android.content.DialogInterface;

import com.calnovel.yzms.client1872795.CListGalleryActivity;

//菜单处理
public final class GalleryItemClickListener implements DialogInterface.OnClickListener {
	private CListGalleryActivity activity;
	private ChoiceDialogData result;
	private CharSequence[] items;

	public GalleryItemClickListener(CListGalleryActivity activity, ChoiceDialogData result, CharSequence[] items) {
		this.activity = activity;
		this.result = result;
		this.items = items;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if (which < result.actions.size())
			ActionLauncher.launchAction(activity, (ActionItem) result.actions.get(which));
		else if (which == result.actions.size() && !result.noRetry) {
			new Thread(CListGalleryActivity.getLoadTask(activity)).start();
		} else {
			CharSequence[] selected = items;
		}
	}
}
