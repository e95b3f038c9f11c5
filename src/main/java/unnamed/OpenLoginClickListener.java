/*
 * Opens the login screen from the first-run dialog. It uses request code 1, the same code the
 * registration screen uses, so the result can't be told apart by request code.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.calnovel.yzms.client1872795.LoginActivity;

final class OpenLoginClickListener implements DialogInterface.OnClickListener {

	private FirstRunDialog firstRunDialog;

	OpenLoginClickListener(FirstRunDialog firstRunDialog) {
		this.firstRunDialog = firstRunDialog;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent();
		intent.setClass(firstRunDialog.startUpTask.activity, LoginActivity.class);
		firstRunDialog.startUpTask.activity.startActivityForResult(intent, 1);
	}
}
