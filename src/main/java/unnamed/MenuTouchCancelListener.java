/*
 * Touch handler that hides the detail view activity's menu bar on each touch and returns false, so
 * the event still reaches the touched view's own handling.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.calnovel.yzms.client1872795.CommodityDetailPageActivity;

final class MenuTouchCancelListener implements View.OnTouchListener {
	private CommodityDetailView commodityDetailView;
	MenuTouchCancelListener(CommodityDetailView commodityDetailView, CommodityDetailPageActivity activity) {this.commodityDetailView = commodityDetailView;}
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
    	this.commodityDetailView.activity.menuBar.hide();
        return false;
    }
}
