/*
 * List touch handler for standalone mode that hides the CListActivity's menu bar.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.calnovel.yzms.client1872795.CListActivity;

final class ListTouchListener implements View.OnTouchListener {

	private CatalogView owner;
	
	ListTouchListener(CatalogView catalogView,CListActivity activity) {
		this.owner = catalogView;
	}

	public final boolean onTouch(View v, MotionEvent event) {
		owner.activity.menuBar.hide();
		// Returning false lets the list still scroll and receive clicks.
		return false;
	}
	
}
