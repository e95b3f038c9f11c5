/*
 * Dialog button that ends the app: it sets RESULT_OK on the main activity, finishes all activities
 * through MyApplication, then stops the process.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import com.calnovel.yzms.client1872795.MyApplication;
import com.calnovel.yzms.client1872795.main;

public final class ExitAppClickListener
		implements DialogInterface.OnClickListener {
	private main activity;
	public ExitAppClickListener(main activity) {
		this.activity=activity;
	}
	@Override
	public final void onClick(DialogInterface dialog,
			int which) {
		this.activity.setResult(Activity.RESULT_OK);
		MyApplication.instance.finishAll();
		System.exit(0);
	}
}
