package unnamed;

import android.content.DialogInterface;
import android.webkit.JsResult;

/**
 * Close button of the web mode's JavaScript alert: confirms the alert, so the page's script goes on.
 */
final class JsAlertCloseListener implements DialogInterface.OnClickListener {
	private JsResult result;

	/**
	 * The client argument is not stored; only the result is kept.
	 */
	JsAlertCloseListener(HtmlModeChromeClient client, JsResult result) {
		this.result = result;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Until the result is confirmed or cancelled, the page's script waits on the alert.
		result.confirm();
	}
}
