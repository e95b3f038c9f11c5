/*
 * Sets the activity window title from the loaded response's HTML title; the page loader posts it
 * after a successful load.
 */
package unnamed;

import android.text.Html;

final class FullListSetTitleRunnable implements Runnable {
	private PageLoadRunnable loader;

	FullListSetTitleRunnable(PageLoadRunnable loader) {
		this.loader = loader;
	}

	@Override
	public final void run() {
		loader.activity.setTitle(Html.fromHtml(loader.activity.response.title));
	}
}
