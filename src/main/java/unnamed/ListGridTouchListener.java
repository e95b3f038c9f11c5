/*
 * Hides the activity's menu bar whenever the grid is touched outside inner mode; returning false
 * leaves scrolling and clicks to the grid.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.calnovel.yzms.client1872795.CListGridActivity;

final class ListGridTouchListener implements View.OnTouchListener {
	private ListGridLayout layout;

	ListGridTouchListener(ListGridLayout listGridLayout, CListGridActivity activity) {
		layout=listGridLayout;
	}
	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		layout.activity.menuBar.hide();
		return false;
	}
}
