/*
 * Confirm button of the exit prompt opened by a tap on the draggable view. It sets an OK result,
 * calls the application's exit, then ends the process with System.exit(0).
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import com.calnovel.yzms.client1872795.MyApplication;

final class HtmlModeDragExitListener implements DialogInterface.OnClickListener
{
	private HtmlModeDragTouchListener controller;

	HtmlModeDragExitListener(HtmlModeDragTouchListener controller)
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
