package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.alipay.android.app.IAlixPay;

/**
 * Binding to the pay service: hands the bound service to the payer and wakes the PayTask waiting
 * for it.
 */
final class PayServiceConnection implements ServiceConnection {
	private SecurePayer payer;

	PayServiceConnection(SecurePayer payer) {
		this.payer = payer;
	}

	public final void onServiceConnected(ComponentName name, IBinder service) {
		// This is the lock PayTask waits on. The service is set before notify, so the woken task
		// finds it.
		synchronized (payer.resultCode) {
			payer.remoteService = IAlixPay.Stub.asInterface(service);
			payer.resultCode.notify();
		}
	}

	public final void onServiceDisconnected(ComponentName name) {
		// A disconnect clears the service without waking any waiter.
		payer.remoteService = null;
	}
}
