/*
 * Confirm button of the prompt shown by the back listener. It sets an OK result, calls the
 * application's exit, then ends the process with System.exit(0).
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import com.calnovel.yzms.client1872795.MyApplication;

final class HtmlModeExitListener implements DialogInterface.OnClickListener
{
	private HtmlModeBackListener controller;

	HtmlModeExitListener(HtmlModeBackListener c)
	{
		controller = c;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int whichButton) 
	{
		controller.activity.setResult(Activity.RESULT_OK);
		MyApplication.instance.exit();
		System.exit(0);
	}
}
