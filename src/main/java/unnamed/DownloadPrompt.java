/*
 * Handles WebView download requests by asking the user to confirm before the download URL is acted
 * on. Only the URL is used; the user agent, disposition, MIME type and length are ignored.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import com.calnovel.yzms.client1872795.R;
import com.calnovel.yzms.client1872795.main;

public final class DownloadPrompt implements DownloadListener {
	/**
	 * Package-visible so the two button listeners, which receive this object, can reach the
	 * activity.
	 */
	final main activity;

	public DownloadPrompt(main activity) {
		this.activity = activity;
	}

	@Override
	public final void onDownloadStart(String url, String userAgent,
			String contentDisposition, String mimetype, long contentLength) {
		new AlertDialog.Builder(activity)
				.setIcon(R.drawable.icon32x32)
				.setTitle(R.string.prompt)
				.setMessage(R.string.warnstring3)
				.setPositiveButton(R.string.ensure,
						new DownloadPromptOpenUrlClickListener(this, url))
				.setNegativeButton(R.string.cancel,
						new DownloadPromptCancelClickListener(this)).show();
	}
}
