/*
 * Forwards WebView load progress to the activity's progress indicator. It scales 0–100 to the
 * 0–10000 range that Activity.setProgress uses, so 50 becomes 5000.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.calnovel.yzms.client1872795.ImageViewerActivity;

public final class WebProgressClient extends WebChromeClient {
	private ImageViewerActivity activity;

	public WebProgressClient(ImageViewerActivity activity) {
		this.activity = activity;
	}

	public final void onProgressChanged(WebView view, int newProgress) {
		activity.setProgress(newProgress * 100);
	}
}
