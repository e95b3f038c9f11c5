package unnamed;

import android.os.Handler;
import android.os.Message;

/**
 * Pays one order on a worker thread: waits until the pay service is bound, hands it the order,
 * unbinds and sends the service's answer (or the error) to the handler as message what.
 */
final class PayTask implements Runnable {
	private SecurePayer payer;
	private String orderInfo;
	private int what;
	private Handler handler;

	PayTask(SecurePayer payer, String orderInfo, int what, Handler handler) {
		this.payer = payer;
		this.orderInfo = orderInfo;
		this.what = what;
		this.handler = handler;
	}

	public final void run() {
		Message msg = new Message();
		msg.what = what;
		try {
			synchronized (payer.resultCode) {
				// Checked under the same lock the connection notifies on, so a bind that finished
				// earlier is not waited for.
				if (payer.remoteService == null)
					payer.resultCode.wait();
			}
			payer.remoteService.registerCallback(payer.callback);
			String answer = payer.remoteService.Pay(orderInfo);
			// Cleared as soon as Pay returns, before the callback is unregistered and the service
			// unbound.
			payer.busy = false;
			payer.remoteService.unregisterCallback(payer.callback);
			payer.activity.getApplicationContext().unbindService(payer.connection);
			msg.obj = answer;
		} catch (Exception e) {
			e.printStackTrace();
			// On any failure the exception text takes the answer's place, so the handler always
			// gets exactly one message.
			msg.obj = e.toString();
		}
		handler.sendMessage(msg);
	}
}
