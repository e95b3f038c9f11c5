/*
 * Dialog button listener tied directly to the activity. It sets an OK result, calls the
 * application's exit, then ends the process with System.exit(0).
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import com.calnovel.yzms.client1872795.HtmlModeActivity;
import com.calnovel.yzms.client1872795.MyApplication;

public final class HtmlModeDialogExitListener implements DialogInterface.OnClickListener
{
	private HtmlModeActivity activity;

	public HtmlModeDialogExitListener(HtmlModeActivity a)
	{
		activity = a;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) 
	{
		activity.setResult(Activity.RESULT_OK);
		MyApplication.instance.exit();
		System.exit(0);
	}
}
