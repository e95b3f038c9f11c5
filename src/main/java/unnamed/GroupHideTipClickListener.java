/*
 * Click handler that sets the BaseActivityGroup's tip layout to GONE, so the tip no longer takes
 * up space in the layout.
 */
package unnamed;

import android.view.View;

import com.calnovel.yzms.client1872795.BaseActivityGroup;

public final class GroupHideTipClickListener implements View.OnClickListener {
	
	private BaseActivityGroup group;
	
	public GroupHideTipClickListener(BaseActivityGroup group) {
		this.group = group;
	}

	public final void onClick(View v) {
		group.tipLayout.setVisibility(View.GONE);
	}
}
