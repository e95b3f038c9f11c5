/*
 * Finishes the activity held by the owner's owner when a dialog button is pressed, whichever
 * button index arrives.
 */
package unnamed;

import android.content.DialogInterface;

final class FinishDialogListener implements android.content.DialogInterface.OnClickListener
{

	public final void onClick(DialogInterface dialog, int which)
	{
		owner.owner.activity.finish();
	}

	FinishDialogListener(ActionErrorDialogRunnable owner){
		super();
		this.owner = owner;
	}

	private ActionErrorDialogRunnable owner;
}
