/*
 * Refreshes the full-list header title from the last response, and does nothing when no response
 * has been loaded yet.
 */
package unnamed;

import android.text.Html;

import com.calnovel.yzms.client1872795.CListFullActivity;
import com.calnovel.yzms.client1872795.ContentActivityGroup;

public final class FullListTitleUpdateRunnable implements Runnable {

	private CListFullActivity activity;

	public FullListTitleUpdateRunnable(CListFullActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		if (activity.response != null) {
			// In inner mode the title view shared statically through ContentActivityGroup is
			// updated instead of the activity's own.
			if (!activity.innerMode) {
				activity.titleText.setText(Html
						.fromHtml(activity.response.title));
			} else {
				ContentActivityGroup.titleText.setText(Html
						.fromHtml(activity.response.title));
			}
		}
	}
}
