package unnamed;

import android.content.DialogInterface;
import android.webkit.JsResult;

/**
 * Close button of the JS alert dialog; the dialog shuts itself, and the alert is confirmed so the
 * page's script goes on.
 */
final class WebJsAlertCloseListener implements DialogInterface.OnClickListener {
	private JsResult result;

	/**
	 * The chrome client argument is not kept.
	 */
	WebJsAlertCloseListener(WebFileChooserChromeClient chromeClient, JsResult result) {
		this.result = result;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Until confirm is called, the WebView keeps the page's script waiting.
		result.confirm();
	}
}
