package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the download URL with an ACTION_VIEW intent so whatever app handles the link can take it.
 */
final class OpenUrlClickListener3 implements DialogInterface.OnClickListener {

	private DownloadPrompt owner;
	private String url;

	OpenUrlClickListener3(DownloadPrompt owner, String url) {
		this.owner = owner;
		this.url = url;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Intent in1 = new Intent(Intent.ACTION_VIEW);
		in1.setData(Uri.parse(url));
		// Uses the owning prompt's activity as the context that starts the intent.
		owner.activity.startActivity(in1);
	}
}
