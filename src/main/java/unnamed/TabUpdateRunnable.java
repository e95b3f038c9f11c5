/*
 * Pushes freshly loaded menu items and the page title to the screen. When the activity is shown on
 * its own, its own menu bar and title are used; inside a group, the static ones on
 * ContentActivityGroup are used.
 */
package unnamed;

import android.text.Html;

import com.calnovel.yzms.client1872795.ContentActivityGroup;

final class TabUpdateRunnable implements Runnable {
	private HtmlLoadTask loadTask;
	TabUpdateRunnable(HtmlLoadTask loadTask) {
		this.loadTask = loadTask;
	}

	@Override
	public final void run() {
		if (this.loadTask.activity.inGroup == false) {
			this.loadTask.activity.menuBar.setlistAdapter(loadTask.activity,this.loadTask.activity.menuItems);
			this.loadTask.activity.titleText.setText(Html.fromHtml(this.loadTask.activity.showPage.title));
		} else {
			ContentActivityGroup.menuBar.setlistAdapter(loadTask.activity,this.loadTask.activity.menuItems);
			ContentActivityGroup.titleText.setText(Html.fromHtml(this.loadTask.activity.showPage.title));
		}
	}
}
