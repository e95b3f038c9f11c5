/*
 * In inner mode any touch on the grid hides the container group's shared menu bar; returning false
 * leaves the touch to the grid for scrolling and clicks.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.calnovel.yzms.client1872795.CListGridActivity;
import com.calnovel.yzms.client1872795.ContentActivityGroup;

final class ListGridInnerTouchListener implements View.OnTouchListener {
	ListGridInnerTouchListener(ListGridLayout listgridlayout, CListGridActivity clgactivity){
		
	}
	@Override
	public final boolean onTouch(View view, MotionEvent motionevent) {
        ContentActivityGroup.menuBar.hide();
		return false;
	}
}
