/*
 * Dialog button listener for the share screen that ignores every press and keeps no reference to
 * the activity.
 */
package unnamed;

import android.content.DialogInterface;

import com.calnovel.yzms.client1872795.ShareActivity;

public final class ShareDialogClickListener implements android.content.DialogInterface.OnClickListener
{

	public final void onClick(DialogInterface dialog, int which){}
	
    public ShareDialogClickListener(ShareActivity activity){ }
}
