package unnamed;

import android.content.DialogInterface;

/**
 * Cancel in the logout dialog and in the file list's confirm dialog: does nothing beyond closing
 * the dialog.
 */
final class CancelClickListener implements android.content.DialogInterface.OnClickListener
{

	public final void onClick(DialogInterface dialoginterface, int i)
	{
	}

    CancelClickListener(LogoutClickListener logoutclicklistener){ }

    CancelClickListener(RowClickListener rowclicklistener){ }
}
