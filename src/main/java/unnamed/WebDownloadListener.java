/*
 * Download handler of the page WebView: each download opens a confirmation dialog, where confirm
 * hands the URL to WebDownloadOpenUrlClickListener and cancel closes the dialog. pageView is
 * package-visible for that listener.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import com.calnovel.yzms.client1872795.R;
import com.calnovel.yzms.client1872795.WebActivity;

final class WebDownloadListener implements DownloadListener {
	final WebPageView pageView;

	WebDownloadListener(WebPageView pageView, WebActivity activity) {

		this.pageView = pageView;
	}

	@Override
	public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
		new AlertDialog.Builder(this.pageView.activity).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(R.string.warnstring3)
				.setPositiveButton(R.string.ensure, new WebDownloadOpenUrlClickListener(this, url))
				.setNegativeButton(R.string.cancel, new CancelDialogClickListener(this)).show();
	}

}
