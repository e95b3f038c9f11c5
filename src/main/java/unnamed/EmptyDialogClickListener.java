package unnamed;

import android.content.DialogInterface;

/**
 * Close button of the JS alert dialog; the dialog shuts itself, so nothing else is done.
 */
final class EmptyDialogClickListener implements DialogInterface.OnClickListener {
	EmptyDialogClickListener(FileChooserChromeClient2 chromeClient) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
