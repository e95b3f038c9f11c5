package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import com.calnovel.yzms.client1872795.PhoneGap;

/**
 * Sets the result code to RESULT_CANCELED when the dialog button is pressed.
 */
public final class CancelDialogListener implements DialogInterface.OnClickListener {
	private PhoneGap activity;

	public CancelDialogListener(PhoneGap activity) {
		this.activity = activity;
	}

	public final void onClick(DialogInterface dialog, int which) {
		this.activity.setResult(Activity.RESULT_CANCELED);
	}
}
