package unnamed;

import android.content.DialogInterface;

/**
 * Dialog button listener that does nothing; clicking only lets the dialog close by default.
 */
final class IgnoreClickListener implements DialogInterface.OnClickListener {
	IgnoreClickListener(FileChooserClient fileChooserClient) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
