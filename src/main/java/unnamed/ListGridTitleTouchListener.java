/*
 * Hides the activity's menu bar whenever the title bar is touched; returning false lets the title
 * bar still handle the touch.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.calnovel.yzms.client1872795.CListGridActivity;

final class ListGridTitleTouchListener implements View.OnTouchListener {
	private ListGridLayout layout;

	ListGridTitleTouchListener(ListGridLayout listGridLayout, CListGridActivity activity) {
		layout=listGridLayout;
	}
	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		layout.activity.menuBar.hide();
		return false;
	}
}
