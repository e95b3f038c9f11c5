/*
 * Click handler that calls toggle on the menu bar owned by the detail view's activity, looked up
 * through the view at click time.
 */
package unnamed;

import android.view.View;

import com.calnovel.yzms.client1872795.CommodityDetailPageActivity;

final class CommodityMenuClickListener implements View.OnClickListener {
    private CommodityDetailView detailView;
    CommodityMenuClickListener(CommodityDetailView detailView, CommodityDetailPageActivity activity) {this.detailView = detailView;}
    @Override
    public final void onClick(View v) {
        detailView.activity.menuBar.toggle();
    }
}
