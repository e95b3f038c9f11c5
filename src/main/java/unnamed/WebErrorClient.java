/*
 * WebView client for the image viewer. When a load fails, it shows a toast made of the "wrong"
 * string, a colon and the error description. Page-finished events go only to the default handling.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.calnovel.yzms.client1872795.ImageViewerActivity;
import com.calnovel.yzms.client1872795.R;

public final class WebErrorClient extends WebViewClient {
	private ImageViewerActivity activity;

	public WebErrorClient(ImageViewerActivity activity) {
		this.activity = activity;
	}

	public final void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
		Toast.makeText(
				activity,
				activity.getString(R.string.wrong) + ": " + description,
				Toast.LENGTH_LONG).show();
	}

	public final void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
	}

}
