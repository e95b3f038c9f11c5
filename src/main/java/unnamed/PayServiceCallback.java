package unnamed;

import android.content.Intent;
import android.os.Bundle;

import com.alipay.android.app.IRemoteServiceCallback;

/**
 * Called by the pay service to open one of its screens from the paying activity; the caller's pid
 * goes with it as "CallingPid".
 */
final class PayServiceCallback extends IRemoteServiceCallback.Stub {
	private SecurePayer payer;

	PayServiceCallback(SecurePayer payer) {
		this.payer = payer;
	}

	public final void startActivity(String packageName, String className, int callingPid, Bundle bundle) {
		Intent intent = new Intent(Intent.ACTION_MAIN, null);
		// A null bundle is replaced, so the pid can always be added.
		if (bundle == null)
			bundle = new Bundle();
		bundle.putInt("CallingPid", callingPid);
		intent.putExtras(bundle);
		// The package and class the service named pick the screen.
		intent.setClassName(packageName, className);
		// Started from the paying activity.
		payer.activity.startActivity(intent);
	}
}
