package unnamed;

import android.content.DialogInterface;

/**
 * Dialog button that finishes the activity owning the error dialog.
 */
final class FinishDialogListener implements android.content.DialogInterface.OnClickListener
{

	public final void onClick(DialogInterface dialoginterface, int i)
	{
		owner.owner.activity.finish();
	}

	FinishDialogListener(ActionErrorDialogRunnable errordialogrunnable5){
		super();
		owner = errordialogrunnable5;
	}

	private ActionErrorDialogRunnable owner;
}
