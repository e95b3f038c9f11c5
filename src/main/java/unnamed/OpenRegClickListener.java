/*
 * Opens the manual registration screen from the first-run dialog. It uses request code 1, the same
 * as the login screen, so the two results share one request code.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.calnovel.yzms.client1872795.RegActivity;

final class OpenRegClickListener implements DialogInterface.OnClickListener {

	private FirstRunDialog firstRunDialog;

	OpenRegClickListener(FirstRunDialog firstRunDialog) {
		this.firstRunDialog = firstRunDialog;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent();
		intent.setClass(firstRunDialog.startUpTask.activity, RegActivity.class);
		firstRunDialog.startUpTask.activity.startActivityForResult(intent, 1);
	}
}
