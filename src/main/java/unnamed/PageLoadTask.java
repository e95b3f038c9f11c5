package unnamed;

import android.content.Context;

/**
 * Started by the web view clients when a page has finished, with the page's address and 0. What
 * it did in the original app is not known, so it does nothing.
 */
public final class PageLoadTask extends BackgroundTask {

	public PageLoadTask(Context context, String url, int cacheSeconds) {
	}

	@Override
	protected final Object doInBackground(Object... params) {
		return null;
	}
}
