/*
 * Touch handler for the commodity detail title that hides the activity's menu bar whenever the
 * title is touched.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.calnovel.yzms.client1872795.CommodityDetailPageActivity;

final class CommodityTitleTouchListener implements View.OnTouchListener {
    private CommodityDetailView commodityDetailView;
    CommodityTitleTouchListener(CommodityDetailView commodityDetailView, CommodityDetailPageActivity activity) {this.commodityDetailView = commodityDetailView;}
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        commodityDetailView.activity.menuBar.hide();
        // Returning false leaves the event unconsumed, so the view still gets its normal touch
        // handling.
        return false;
    }
}
