/*
 * Opens the share screen for the goods on display, passing the page's stored ActionItem, the goods
 * title and the first picture URL as extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.calnovel.yzms.client1872795.CommodityDetailPageActivity;
import com.calnovel.yzms.client1872795.ShareActivity;

final class ShareClickListener implements View.OnClickListener {
	private CommodityDetailUpdater updater;
	
	ShareClickListener(CommodityDetailUpdater updater) {
		this.updater = updater;
	}
	
	@Override
	public final void onClick(View v) {
	    // The title and URLs are read from the updater's detail when clicked, not when the
	    // listener was created.
	    Intent intent = new Intent(updater.activity.getBaseContext(), ShareActivity.class);
	    intent.putExtra("ActionItem", CommodityDetailPageActivity.getActionItem(updater.activity));
	    intent.putExtra("Title", updater.detail.goods.title);
	    // An empty picture array sends an empty string instead of failing on index 0.
	    intent.putExtra("ImageURL", updater.detail.goods.pictureUrls.length > 0?updater.detail.goods.pictureUrls[0]:"");
	    updater.activity.startActivity(intent);
	}
}
