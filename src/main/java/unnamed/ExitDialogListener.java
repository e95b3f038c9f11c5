/*
 * Quits the whole app from a dialog button.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import com.calnovel.yzms.client1872795.MyApplication;
import com.calnovel.yzms.client1872795.PhoneGap;

/**
 * Sets RESULT_OK, finishes all activities, then ends the process.
 */
public final class ExitDialogListener implements DialogInterface.OnClickListener {
	private PhoneGap activity;

	public ExitDialogListener(PhoneGap activity) {
		this.activity = activity;
	}

	public final void onClick(DialogInterface dialog, int which) {
		// The result goes in first, because an activity's result must be set before it finishes;
		// System.exit comes last since nothing after it runs.
		this.activity.setResult(Activity.RESULT_OK);
		MyApplication.instance.finishAll();
		System.exit(0);
	}
}
