/*
 * Click handler that sets the BaseActivity's tiplayout to GONE, removing the tip both from view
 * and from the layout.
 */
package unnamed;

import android.view.View;

import com.calnovel.yzms.client1872795.BaseActivity;

public final class HideTipClickListener implements View.OnClickListener {
	
	private BaseActivity activity;
	
	public HideTipClickListener(BaseActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		activity.tiplayout.setVisibility(View.GONE);
	}
}
