/*
 * Confirm-button handler for the download prompt that hands the download URL to whichever app
 * handles an ACTION_VIEW intent for it.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class OpenUrlClickListener implements DialogInterface.OnClickListener {
	private DownloadHandler parent;
	private String url;

	OpenUrlClickListener(DownloadHandler downloadHandler, String url) {
		this.parent = downloadHandler;
		this.url = url;
	}

	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(this.url));
		// If no installed app matches the intent, startActivity throws ActivityNotFoundException.
		this.parent.owner.activity.startActivity(intent);
	}
}
