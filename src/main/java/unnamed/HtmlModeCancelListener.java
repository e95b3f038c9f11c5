/*
 * Cancel button of the prompt shown by the back listener. It only sets the activity's result to
 * canceled, so the screen stays open.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

final class HtmlModeCancelListener implements DialogInterface.OnClickListener
{
	private HtmlModeBackListener controller;

	HtmlModeCancelListener(HtmlModeBackListener c)
	{
		controller = c;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int whichButton) 
	{
		controller.activity.setResult(Activity.RESULT_CANCELED);
	}
}
