/*
 * Cancel button of the exit prompt built by the back-dialog listener: sets the activity's result
 * to canceled and leaves the activity running.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

final class HtmlModeBackCancelListener implements DialogInterface.OnClickListener
{
	private HtmlModeBackDialogListener controller;

	HtmlModeBackCancelListener(HtmlModeBackDialogListener controller)
	{
		this.controller = controller;
	}

	@Override
	public final void onClick(DialogInterface dialog, int whichButton) 
	{
		controller.activity.setResult(Activity.RESULT_CANCELED);
	}
}
