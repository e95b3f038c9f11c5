/*
 * Confirm button of the download prompt: sends an ACTION_VIEW intent with the download URL from
 * the page's activity so another app handles it; startActivity throws ActivityNotFoundException
 * when no app accepts it.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class WebDownloadOpenUrlClickListener implements DialogInterface.OnClickListener {
	private WebDownloadListener listener;
	private String url;

	WebDownloadOpenUrlClickListener(WebDownloadListener confirmListener, String url) {

		this.listener = confirmListener;
		this.url = url;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(this.url));
		this.listener.pageView.activity.startActivity(intent);
	}
}
