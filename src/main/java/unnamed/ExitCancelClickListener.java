package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import com.calnovel.yzms.client1872795.main;

/**
 * Marks the activity result as cancelled. The dialog itself is left to close as usual.
 */
public final class ExitCancelClickListener
		implements DialogInterface.OnClickListener {
	private main activity;
	public ExitCancelClickListener(main activity) {
		this.activity=activity;
	}
	@Override
	public final void onClick(DialogInterface dialog,
			int which) {
		this.activity.setResult(Activity.RESULT_CANCELED);
	}
}
