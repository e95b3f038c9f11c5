package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the download URL with an ACTION_VIEW intent so whatever app handles the link can take it.
 */
final class DownloadPromptOpenUrlClickListener implements DialogInterface.OnClickListener {

	private DownloadPrompt owner;
	private String url;

	DownloadPromptOpenUrlClickListener(DownloadPrompt owner, String url) {
		this.owner = owner;
		this.url = url;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(url));
		// Uses the owning prompt's activity as the context that starts the intent.
		owner.activity.startActivity(intent);
	}
}
