/*
 * Runnable that sets the BaseActivity's tiplayout to GONE whenever it is run.
 */
package unnamed;

import android.view.View;

import com.calnovel.yzms.client1872795.BaseActivity;

public final class HideTipRunnable implements Runnable {
	
	private BaseActivity activity;
	
	public HideTipRunnable(BaseActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		activity.tiplayout.setVisibility(View.GONE);
	}
	
}
