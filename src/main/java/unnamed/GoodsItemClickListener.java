/*
 * Click handler for one related-goods cell: after the detail page prepares for navigation, it
 * launches that item's own action from the adapter's context.
 */
package unnamed;

import android.view.View;

import com.calnovel.yzms.client1872795.CommodityDetailPageActivity;

final class  GoodsItemClickListener implements View.OnClickListener {
	private GoodsListAdapter adapter;
	private GoodsItem item;
	
	GoodsItemClickListener(GoodsListAdapter adapter, GoodsItem item) {
		this.adapter = adapter;
		this.item = item;
	}
	
	@Override
	public final void onClick(View v) {
		CommodityDetailPageActivity.prepareNavigation(adapter.activity);
		ActionLauncher.launchActionFromContext(adapter.context, item.action);
	}
}
