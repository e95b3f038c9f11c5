/*
 * Click handler for the goods info button: after the page prepares for navigation, it launches the
 * goods info action stored on the page, started from the host activity.
 */
package unnamed;

import android.view.View;

import com.calnovel.yzms.client1872795.CommodityDetailPageActivity;

final class GoodsInfoButtonListener implements View.OnClickListener {
	private CommodityDetailUpdater updater;
	
	GoodsInfoButtonListener(CommodityDetailUpdater updater) {
		this.updater = updater;
	}
	
	@Override
	public final void onClick(View v) {
		CommodityDetailPageActivity.prepareNavigation(updater.activity);
		ActionLauncher.launchAction(updater.hostActivity, CommodityDetailPageActivity.getGoodsInfoAction(updater.activity));
	}
}
