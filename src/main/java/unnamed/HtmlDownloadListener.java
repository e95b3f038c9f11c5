/*
 * Receives WebView download requests and, instead of downloading, asks the user first with a
 * dialog. Its confirm button opens the URL in an outside viewer, and its cancel button only closes
 * the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import com.calnovel.yzms.client1872795.HtmlModeActivity;
import com.calnovel.yzms.client1872795.R;

public final class HtmlDownloadListener implements DownloadListener
{
	/**
	 * Package-visible so the confirm handler can start its intent from this activity.
	 */
	final HtmlModeActivity activity;
	
    public HtmlDownloadListener(HtmlModeActivity activity)
    {
        this.activity=activity;
    }
    public final void onDownloadStart(String url,String userAgent,String contentDisposition,String mimetype,long contentLength)
    {
		// Only the URL is passed on; the user agent, content disposition, MIME type and length are
		// not used.
		new AlertDialog.Builder(activity)
		.setIcon(R.drawable.icon32x32)
		.setTitle(R.string.prompt)
		.setMessage(R.string.warnstring3)
		.setPositiveButton(R.string.ensure,new DownloadConfirmListener(this,url))
		.setNegativeButton(R.string.cancel,new DownloadCancelListener(this))
		.show();
    }
}
