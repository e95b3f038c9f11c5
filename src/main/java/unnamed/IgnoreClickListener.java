package unnamed;

import android.content.DialogInterface;
import android.webkit.JsResult;

/**
 * Close button of the home page's JavaScript alert: confirms the alert, so the page's script goes on.
 */
final class IgnoreClickListener implements DialogInterface.OnClickListener {
	private JsResult result;

	IgnoreClickListener(FileChooserClient fileChooserClient, JsResult result) {
		this.result = result;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		result.confirm();
	}
}
