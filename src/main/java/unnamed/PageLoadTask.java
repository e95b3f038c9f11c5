package unnamed;

import android.content.Context;

import java.io.File;

/**
 * Pre-reads a page that a web view has just finished: a copy of it is downloaded on the shared
 * background executor into the app's cache folder. cacheSeconds is how long an earlier copy
 * counts as fresh; 0 downloads again every time. Only http and https pages are read.
 */
public final class PageLoadTask extends BackgroundTask {
	private Context context;
	private String url;
	private int cacheSeconds;

	public PageLoadTask(Context context, String url, int cacheSeconds) {
		this.context = context;
		this.url = url;
		this.cacheSeconds = cacheSeconds;
	}

	/**
	 * Returns the path of the copy, or null when the page was not read.
	 */
	@Override
	protected final Object doInBackground(Object... params) {
		if (url == null || !(url.startsWith("http://") || url.startsWith("https://")))
			return null;
		// The name comes from a hash of the url, so the same page always maps to the same copy.
		File copy = new File(context.getCacheDir(), "page_" + DisplayUtil.hashString(url));
		// The product is computed as a long. With 600, a copy younger than ten minutes is returned
		// without a download.
		if (cacheSeconds > 0 && copy.exists()
				&& System.currentTimeMillis() - copy.lastModified() < cacheSeconds * 1000L)
			return copy.getPath();
		try {
			return HttpJsonClient.downloadImageToFile(context, url, copy.getPath());
		} catch (Exception e) {
			// A failure is logged and gives null, the same as a page that was skipped.
			AppUtils.logDebug("ZhuiDebug", "PageLoadTask " + url + ": " + e.getMessage());
			return null;
		}
	}
}
