package unnamed;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * State of the check for the pay service's app ("com.alipay.android.app"): the context it runs
 * in and the progress dialog shown while the app's installer is fetched.
 */
final class AlipayChecker {
	Context context;
	/**
	 * May stay null; ApkDownloadRunnable checks before dismissing it.
	 */
	ProgressDialog progressDialog;

	AlipayChecker(Context context) {
		this.context = context;
	}
}
