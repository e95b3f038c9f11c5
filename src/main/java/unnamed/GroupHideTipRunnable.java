/*
 * Runnable that, when posted to a UI-thread handler, hides the BaseActivityGroup's tip layout.
 */
package unnamed;

import android.view.View;

import com.calnovel.yzms.client1872795.BaseActivityGroup;

public final class GroupHideTipRunnable implements Runnable {
	
	private BaseActivityGroup group;
	
	public GroupHideTipRunnable(BaseActivityGroup group) {
		this.group = group;
	}

	public final void run() {
		group.tipLayout.setVisibility(View.GONE);
	}
	
}
