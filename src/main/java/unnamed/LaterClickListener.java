/*
 * Negative button of the notice dialog; the dialog closes itself on a click, so "later" only
 * dismisses it.
 */
package unnamed;

import android.content.DialogInterface;

final class LaterClickListener implements DialogInterface.OnClickListener {
	LaterClickListener(UpdateNoticeDialog updateNoticeDialog) {

	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {

	}
}
