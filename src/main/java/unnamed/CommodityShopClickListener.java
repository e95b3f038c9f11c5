/*
 * Click handler for the go-to-shop button: after the page prepares for navigation, it launches the
 * shop action stored on the page, started from the updater's host activity.
 */
package unnamed;

import android.view.View;

import com.calnovel.yzms.client1872795.CommodityDetailPageActivity;

final class CommodityShopClickListener implements View.OnClickListener {
	private CommodityDetailUpdater updater;
	
	CommodityShopClickListener(CommodityDetailUpdater updater) {
		this.updater = updater;
	}
	
	@Override
	public final void onClick(View v) {
		CommodityDetailPageActivity.prepareNavigation(updater.activity);
		ActionLauncher.launchAction(updater.hostActivity, CommodityDetailPageActivity.getShopAction(updater.activity));
	}
}
