package unnamed;

import android.content.DialogInterface;

/**
 * Negative-button listener for the download prompt; it takes no action, so the dialog simply
 * closes.
 */
final class DownloadPromptCancelClickListener implements DialogInterface.OnClickListener {
	DownloadPromptCancelClickListener(DownloadPrompt downloadPrompt) {

	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
