/*
 * Dialog button listener tied directly to the HTML mode activity. A click only sets the activity's
 * result to canceled and does not close it.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import com.calnovel.yzms.client1872795.HtmlModeActivity;

public final class HtmlModeDialogCancelListener implements DialogInterface.OnClickListener
{
	private HtmlModeActivity activity;

	public HtmlModeDialogCancelListener(HtmlModeActivity a)
	{
		activity = a;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) 
	{
		activity.setResult(Activity.RESULT_CANCELED);
	}
}
