/*
 * Confirm button of the back-dialog exit prompt. It sets an OK result, asks the application
 * instance to exit, then ends the process with System.exit(0), so no code after it runs.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import com.calnovel.yzms.client1872795.MyApplication;

final class HtmlModeBackExitListener implements DialogInterface.OnClickListener
{
	private HtmlModeBackDialogListener controller;

	HtmlModeBackExitListener(HtmlModeBackDialogListener controller)
	{
		this.controller = controller;
	}	
		
	@Override
	public final void onClick(DialogInterface dialog, int whichButton) 
	{
		controller.activity.setResult(Activity.RESULT_OK);
		MyApplication.instance.exit();
		System.exit(0);
	}
}
