/*
 * Cancel button of the exit prompt opened by a tap on the draggable view. It sets the activity's
 * result to canceled and nothing more.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

final class HtmlModeDragCancelListener implements DialogInterface.OnClickListener
{
	private HtmlModeDragTouchListener controller;

	HtmlModeDragCancelListener(HtmlModeDragTouchListener controller)
	{
		this.controller = controller;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int whichButton) 
	{
		controller.activity.setResult(Activity.RESULT_CANCELED);
	}
}
