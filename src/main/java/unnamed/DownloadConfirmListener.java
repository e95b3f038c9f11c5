/*
 * Positive-button handler for the download prompt: it hands the stored URL to whatever app handles
 * ACTION_VIEW, started from the owning listener's activity.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;
import android.net.Uri;

final class DownloadConfirmListener implements OnClickListener
{
	private HtmlDownloadListener owner;
	private String url;
	
	DownloadConfirmListener(HtmlDownloadListener owner,String url)
	{
		this.owner=owner;
		this.url=url;
	}
    public final void onClick(DialogInterface dialog,int which)
    {
    	Intent intent = new Intent(Intent.ACTION_VIEW);
    	intent.setData(Uri.parse(url));
    	// It uses the owner's activity as the context, so the viewer opens over the HTML page that
    	// raised the download.
    	owner.activity.startActivity(intent);
    }
}
