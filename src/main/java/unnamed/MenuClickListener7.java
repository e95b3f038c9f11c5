package unnamed;

import android.view.View;

import com.calnovel.yzms.client1872795.CommodityDetailPageActivity;

final class MenuClickListener7 implements View.OnClickListener {
    private CommodityDetailView detailView;
    MenuClickListener7(CommodityDetailView detailView, CommodityDetailPageActivity activity) {this.detailView = detailView;}
    @Override
    public final void onClick(View v) {
        detailView.activity.menuBar.toggle();
    }
}
