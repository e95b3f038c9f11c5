/*
 * Negative-button handler for the download prompt; it holds nothing and does nothing, so pressing
 * it only closes the dialog.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

final class DownloadCancelListener implements OnClickListener
{
	DownloadCancelListener(HtmlDownloadListener listener){}
	
    public final void onClick(DialogInterface dialog,int which){}
}
