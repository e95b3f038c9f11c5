/*
 * Re-applies the last gallery response's menu items and HTML title to the header. It uses the
 * activity's own menu bar and title, or, in inner mode, the ones shared through
 * ContentActivityGroup. Nothing happens when no response has been loaded.
 */
package unnamed;

import android.text.Html;

import com.calnovel.yzms.client1872795.CListGalleryActivity;
import com.calnovel.yzms.client1872795.ContentActivityGroup;

public final class GalleryRefreshRunnable implements Runnable {

	private CListGalleryActivity activity;

	public GalleryRefreshRunnable(CListGalleryActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		if (activity.response != null) {
			if (!activity.innerMode) {
				activity.menuBar.setlistAdapter(activity, activity.response.menuItems);
				activity.titleText.setText(Html.fromHtml(activity.response.title));
			} else {
				ContentActivityGroup.menuBar.setlistAdapter(activity, activity.response.menuItems);
				ContentActivityGroup.titleText.setText(Html.fromHtml(activity.response.title));
			}
		}
	}
}
