package unnamed;

import android.view.View;

import com.calnovel.yzms.client1872795.CommodityDetailPageActivity;

final class FinishClickListener2 implements View.OnClickListener {
    private CommodityDetailView detailView;
    FinishClickListener2(CommodityDetailView detailView, CommodityDetailPageActivity activity) {this.detailView = detailView;}
    @Override
    public final void onClick(View v) {
        detailView.activity.finish();
    }
}
