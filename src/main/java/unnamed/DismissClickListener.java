/*
 * Close-button handler for the JavaScript alert dialog; confirming the held JsResult lets the
 * page's alert call return.
 */
package unnamed;

import android.content.DialogInterface;
import android.webkit.JsResult;

final class DismissClickListener implements DialogInterface.OnClickListener {
	private JsResult result;

	DismissClickListener(FileChooserChromeClient filechooserchromeclient, JsResult result) {
		this.result = result;
	}

	public final void onClick(DialogInterface dialog, int which) {
		result.confirm();
	}
}
