/*
 * Intercepts downloads started by the content web view and asks the user first, through a prompt
 * whose confirm button hands the URL to an external viewer and whose cancel button does nothing
 * more.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import com.calnovel.yzms.client1872795.ContentShowActivity;
import com.calnovel.yzms.client1872795.R;

final class DownloadHandler implements DownloadListener {
	final ContentLayout owner;
	
	DownloadHandler(ContentLayout owner, ContentShowActivity activity) {
		super();
		this.owner = owner;
	}

	public final void onDownloadStart(String url, String userAgent, String contentDisposition,
			String mimetype, long contentLength) {
		// The confirm listener captures this URL now, so each prompt keeps its own address even if
		// another download starts.
		new AlertDialog.Builder(this.owner.activity)
				.setIcon(R.drawable.icon32x32).setTitle(R.string.prompt)
				.setMessage(this.owner.activity.getString(R.string.warnstring3))
				.setPositiveButton(R.string.ensure,
						new OpenUrlClickListener(this, url))
				.setNegativeButton(R.string.cancel,
						new CancelDownloadClickListener(this)).show();
	}
}
