package unnamed;

import android.content.DialogInterface;

/**
 * Negative-button listener for the download prompt; it takes no action, so the dialog simply
 * closes.
 */
final class CancelClickListener3 implements DialogInterface.OnClickListener {
	CancelClickListener3(DownloadPrompt downloadPrompt) {

	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
