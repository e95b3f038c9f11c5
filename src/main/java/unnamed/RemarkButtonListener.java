/*
 * Click handler for the remark section: after the page prepares for navigation, it launches the
 * remark action stored on the page, started from the host activity.
 */
package unnamed;

import android.view.View;

import com.calnovel.yzms.client1872795.CommodityDetailPageActivity;

final class RemarkButtonListener implements View.OnClickListener {
	private CommodityDetailUpdater updater;
	
	RemarkButtonListener(CommodityDetailUpdater updater) {
		this.updater = updater;
	}
	
	@Override
	public final void onClick(View v) {
		CommodityDetailPageActivity.prepareNavigation(updater.activity);
		ActionLauncher.launchAction(updater.hostActivity, CommodityDetailPageActivity.getRemarkAction(updater.activity));
	}
}
