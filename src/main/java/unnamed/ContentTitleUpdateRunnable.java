/*
 * Sets the activity's title text from the loaded page's title, parsed as HTML so markup is
 * rendered.
 */
package unnamed;

import android.text.Html;

final class ContentTitleUpdateRunnable implements Runnable {
	private HtmlLoadTask loadTask;
	ContentTitleUpdateRunnable(HtmlLoadTask loadTask) {
		this.loadTask = loadTask;
	}

	@Override
	public final void run() {
		this.loadTask.activity.titleText.setText(Html.fromHtml(this.loadTask.activity.showPage.title));
	}
}
