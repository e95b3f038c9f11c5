package unnamed;

import android.text.Html;

/**
 * Sets the activity title from the response, rendered as HTML.
 */
final class SetTitleRunnable2 implements Runnable {
	private PageLoadRunnable loader;

	SetTitleRunnable2(PageLoadRunnable loader) {
		this.loader = loader;
	}

	@Override
	public final void run() {
		loader.activity.setTitle(Html.fromHtml(loader.activity.response.title));
	}
}
