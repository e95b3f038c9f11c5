package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.calnovel.yzms.client1872795.CListGridActivity;

/**
 * Hides the activity's menu bar when the grid is touched.
 */
final class ListTouchListener3 implements View.OnTouchListener {
	private ListGridLayout layout;

	ListTouchListener3(ListGridLayout listgridlayout, CListGridActivity clgactivity) {
		layout=listgridlayout;
	}
	@Override
	public final boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
		layout.activity.menuBar.hide();
		// Returning false keeps grid scrolling and item clicks working.
		return false;
	}
}
