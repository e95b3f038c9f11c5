/*
 * List touch handler for inner mode that hides the shared ContentActivityGroup menu bar rather
 * than the activity's own.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.calnovel.yzms.client1872795.CListActivity;
import com.calnovel.yzms.client1872795.ContentActivityGroup;

final class CatalogTouchListener implements View.OnTouchListener {

	CatalogTouchListener(CatalogView catalogView, CListActivity activity) {}
	
	public final boolean onTouch(View v, MotionEvent event) {
		ContentActivityGroup.menuBar.hide();
		// Returning false keeps list scrolling and clicks working.
		return false;
	}
	
}
