/*
 * Touch listener for inner mode: any touch dismisses the content group's active overlay. It
 * returns false, so the scroll view still receives and handles the event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.calnovel.yzms.client1872795.CommodityDetailPageActivity;
import com.calnovel.yzms.client1872795.ContentActivityGroup;

final class CommodityInnerTouchListener implements View.OnTouchListener {
	
	CommodityInnerTouchListener(CommodityDetailView commodityDetailView, CommodityDetailPageActivity activity) {
	}
	
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
        // dismis the activeoverlay
        ContentActivityGroup.instance.dismissOverlay();   
        return false;
	}
}
