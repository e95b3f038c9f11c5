package unnamed;

import android.content.DialogInterface;

/**
 * Close button of the web mode's JavaScript alert; clicking only lets the dialog close.
 */
final class JsAlertCloseListener implements DialogInterface.OnClickListener {
	JsAlertCloseListener(HtmlModeChromeClient client) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
